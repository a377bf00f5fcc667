/*
 * Drives the review step of a payment arrangement enrollment: bound views are filled from streams
 * published by the injected view model. The terms text, the terms visibility flag, the acceptance
 * state and the installment calculation each arrive as results that are folded. A failure goes to
 * showError and a success updates its views. The schedule adapter is set up before the observers
 * are registered, and navigation emissions open a decline dialog.
 */
package com.solretia.weenergies.screens.zennevia

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.base.ViewModelFragment
import app.zennevia.ErrorResultMapper
import app.zennevia.InstallmentScheduleMapper
import app.zennevia.PaymentScheduleAdapter
import app.common.ButtonStyle
import app.fragment.util.formatAsCurrency
import app.analytics.observe
import butterknife.BindView
import com.wecenergygroup.wps.R
import org.kodein.di.generic.instance

class ReviewPaymentArrangementFragment : ViewModelFragment() {

    override val layoutId: Int = R.layout.fragment_review_payment_arrangement

    override val viewModel: PayArrangementEnrollmentViewModel by instance()
    /**
     * Returns the same injected instance as viewModel, not a second view model.
     */
    val refreshViewModel: PayArrangementEnrollmentViewModel get() = viewModel

    @BindView(R.id.down_payment_amount)
    lateinit var downPaymentAmount: TextView

    @BindView(R.id.down_payment_due_date)
    lateinit var downPaymentDueDateView: TextView

    @BindView(R.id.payment_schedule_list)
    lateinit var paymentScheduleList: RecyclerView

    @BindView(R.id.terms_and_conditions_link)
    lateinit var termsAndConditions: TextView

    @BindView(R.id.terms_and_conditions_title)
    lateinit var termsAndConditionsTitle: TextView

    @BindView(R.id.acknowledge_review_terms)
    lateinit var checkBox: CheckBox

    @BindView(R.id.primary_cta)
    lateinit var primaryButton: Button

    lateinit var adapter: PaymentScheduleAdapter

    override val statusBarStyle = ButtonStyle.PRIMARY

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The adapter is lateinit and the calculation observer calls setAllItems on it, so it must
        // exist before that observer is registered.
        adapter = PaymentScheduleAdapter()
        paymentScheduleList.adapter = adapter

        val viewModel = this.viewModel

        // Show the terms and conditions text
        observe(viewModel.publisherLiveData("Terms and Conditions text") { appealTerms }) {
            it.fold(::showError) { terms ->
                termsAndConditions.text = terms
            }
        }

        // Toggle visibility of TermsAndConditions view
        observe(viewModel.publisherLiveData("Terms and Conditions visibility") { appealTerms.map(TermsValidityMapper) }) {
            it.fold(::showError) { hasTerms ->
                termsAndConditions.isVisible = hasTerms
                // The title, the link and the acknowledgement checkbox share one flag, so when
                // there are no terms the checkbox is hidden as well.
                termsAndConditionsTitle.isVisible = hasTerms
                checkBox.isVisible = hasTerms
            }
        }

        // When client taps on checkbox inside termsAndConditions, it will enable/disable primary button
        observe(viewModel.publisherLiveData("Enable/Disable button when user taps on checkbox") { termsAccepted.map(ErrorResultMapper) }) {
            it.fold(::showError) { enabled ->
                primaryButton.isEnabled = enabled as Boolean
            }
        }

        observe(viewModel.publisherLiveData("Payment Arrangement Calculation object") { calculationProcessor.map(InstallmentScheduleMapper) }) {
            it.fold(::showError) { calculation ->
                downPaymentAmount.text = formatAsCurrency(calculation.downPaymentAmount)
                downPaymentDueDateView.text = calculation.downPaymentDueDate
                // Replaces the whole installment list with the new calculation's schedule each
                // time one arrives.
                adapter.setAllItems(calculation.paymentScheduleList)
            }
        }

        // The map ignores the emitted value, so every emission from navigationSubjects shows a new
        // decline dialog in the child fragment manager.
        observe(this.viewModel.navigationSubjects.map { declineNavigation }) {
            DeclinePayArrangementDialogFragment().show(childFragmentManager, "Payment Options Dialog")
        }
    }

    /**
     * Nothing is released here.
     */
    override fun releaseViews() = Unit
}
