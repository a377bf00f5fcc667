/*
 * Shows a pending payment arrangement: the down payment amount and due date, a schedule of
 * installments, and the terms text when it should appear. In onViewCreated the fragment hides two
 * unused views and attaches a new schedule adapter. It then asks the shared view model for five
 * labelled bindings, each built by a source factory, and observes each one. Every emission is
 * folded: a failure goes to handleError and a success updates one view.
 */
package com.solretia.weenergies.screens.zennevia

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import com.solretia.weenergies.base.UIModelResult
import app.base.ViewModelFragment
import app.zennevia.PaymentScheduleAdapter
import app.ui.model.PaymentScheduleItem
import com.solretia.weenergies.ui.extensions.formatText
import app.analytics.observe
import app.common.ButtonStyle
import app.common.ResourceText
import com.solretia.weenergies.utils.livedata.PublisherLiveData
import com.wecenergygroup.wps.R
import org.kodein.di.generic.instance

class PayArrangementPendingFragment : ViewModelFragment() {

    override val layoutId = R.layout.fragment_pay_arrangement_confirmation
    override val statusBarStyle = ButtonStyle.LIGHT
    override val viewModel: PayArrangementDetailsViewModel by instance()
    /**
     * Reads the same viewModel property, so both names refer to one object.
     */
    val refreshViewModel: PayArrangementDetailsViewModel get() = viewModel

    @BindView(R.id.down_payment_amount) lateinit var downPaymentAmountView: TextView
    @BindView(R.id.down_payment_due_date) lateinit var dueDateView: TextView
    @BindView(R.id.payment_schedule_list) lateinit var paymentScheduleList: RecyclerView
    @BindView(R.id.pay_arrangement_confirmation_secondary_button) lateinit var secondaryButton: View
    @BindView(R.id.pay_arrangement_confirmation_terms) lateinit var appealTermsView: TextView
    @BindView(R.id.pay_arrangement_confirmation_disclaimer) lateinit var confirmationDisclaimer: TextView

    lateinit var adapter: PaymentScheduleAdapter

    /**
     * The body is empty, so this fragment releases nothing here.
     */
    override fun releaseViews() {
    }

    /**
     * Called after the view has been created.
     *
     * Should be used to setup behavior after the view has been created. Most common use cases will
     * be to assign action behavior or subscribe to property changes.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Nothing below sets these two views visible again, so they stay hidden for this screen.
        secondaryButton.visibility = View.GONE
        confirmationDisclaimer.visibility = View.GONE
        
        // A fresh adapter is made on each view creation, so the list stays empty until the
        // breakdown binding emits.
        adapter = PaymentScheduleAdapter()
        paymentScheduleList.adapter = adapter

        // Local copy, so the delegated property is read once for all five bindings.
        val viewModel = viewModel

        // Each binding is asked for under its own label, with a source whose invoke builds the
        // live data. The cast checks only PublisherLiveData at runtime; the UIModelResult element
        // type is unchecked because of erasure.
        val downPaymentAmount = viewModel.getOrCreateBinding("Pending Down Payment Amount", DownPaymentAmountSource(viewModel))
                as PublisherLiveData<UIModelResult<ResourceText>>
        // fold sends the left side to handleError and the right side to the text view.
        observe(downPaymentAmount) { result ->
            result.fold({ handleError(it) }, {
                downPaymentAmountView.text = formatText(it)
            })
        }

        val dueDate = viewModel.getOrCreateBinding("Pending Down Payment Due Date", DueDateSource(viewModel))
                as PublisherLiveData<UIModelResult<String>>
        observe(dueDate) { result ->
            result.fold({ handleError(it) }, {
                dueDateView.text = it
            })
        }

        // Each emission carries the whole schedule, and it is handed to the adapter as one list.
        val breakdown = viewModel.getOrCreateBinding("Pending Breakdown", BreakdownSource(viewModel))
                as PublisherLiveData<UIModelResult<List<PaymentScheduleItem>>>
        observe(breakdown) { result ->
            result.fold({ handleError(it) }, {
                adapter.submitList(it)
            })
        }

        val termsText = viewModel.getOrCreateBinding("Terms and Conditions text", TermsTextSource(viewModel))
                as PublisherLiveData<UIModelResult<String>>
        observe(termsText) { result ->
            result.fold({ handleError(it) }, {
                appealTermsView.text = it
            })
        }

        // This binding and the terms text binding both read appealTerms; here the values are
        // mapped to the Boolean read below.
        val termsVisibility = viewModel.getOrCreateBinding("Terms and Conditions visibility", TermsVisibilitySource(viewModel))
                as PublisherLiveData<UIModelResult<Boolean>>
        observe(termsVisibility) { result ->
            result.fold({ handleError(it) }, {
                // GONE removes the terms from the layout instead of just hiding them.
                appealTermsView.visibility = if (it) View.VISIBLE else View.GONE
            })
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
