/*
 * Shows a payment arrangement's details: the past-due amount, the paid and remaining totals, the
 * outstanding balance, expandable lists of paid and remaining installments, and terms text.
 * onViewCreated attaches one adapter per list, then subscribes each view to its own labeled stream
 * from the injected view model. A Right result writes the value into the view and a Left result
 * goes to showError. The row click handlers never touch views directly; they flip the expanded
 * flag held in the view model's processors, and the visibility streams observed here then show or
 * hide the lists and swap the arrow icons.
 */
package com.solretia.weenergies.screens.zennevia

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import arrow.core.Either
import butterknife.BindView
import butterknife.OnClick
import com.wecenergygroup.wps.R
import app.base.ViewModelFragment
import app.zennevia.PaymentScheduleAdapter
import app.analytics.observe
import app.common.resolve
import app.common.ButtonStyle
import org.kodein.di.generic.instance
import p.b.value

class PayArrangementPlanDetailsFragment : ViewModelFragment() {

    /**
     * ButterKnife fills these fields from layoutId's layout, so they can only be used once binding
     * has run; reading a lateinit field earlier throws an uninitialized-property exception.
     */
    @BindView(R.id.pay_arrangement_details_arrangement_amount)
    internal lateinit var pastDueView: TextView
    @BindView(R.id.pay_arrangement_details_paid)
    internal lateinit var paidView: TextView
    @BindView(R.id.pay_arrangement_details_paid_arrow)
    internal lateinit var paidArrow: ImageView
    @BindView(R.id.pay_arrangement_details_paid_breakdown)
    internal lateinit var paidList: RecyclerView
    @BindView(R.id.pay_arrangement_details_remaining)
    internal lateinit var remainingView: TextView
    @BindView(R.id.pay_arrangement_details_outstanding)
    internal lateinit var outstandingView: TextView
    @BindView(R.id.pay_arrangement_details_remaining_arrow)
    internal lateinit var remainingArrow: ImageView
    @BindView(R.id.pay_arrangement_details_remaining_breakdown)
    internal lateinit var remainingList: RecyclerView
    @BindView(R.id.pay_arrangement_details_terms)
    internal lateinit var termsView: TextView

    override val viewModel: PayArrangementDetailsViewModel by kodein.instance()
    /**
     * Returns the same injected instance under a second name and holds no separate state.
     */
    val refreshViewModel: PayArrangementDetailsViewModel get() = viewModel
    override val statusBarStyle: ButtonStyle = ButtonStyle.LIGHT
    override val layoutId: Int = R.layout.fragment_pay_arrangement_plan_details

    /**
     * Both adapters are assigned in onViewCreated, and each list gets its own instance so
     * submitting one list never replaces the other.
     */
    lateinit var paidAdapter: PaymentScheduleAdapter
    lateinit var remainingAdapter: PaymentScheduleAdapter

    /**
     * The amount, arrow and label of the paid row all lead here, so the whole row acts as one
     * toggle.
     */
    @OnClick(R.id.pay_arrangement_details_paid, R.id.pay_arrangement_details_paid_arrow, R.id.pay_arrangement_details_paid_label)
    fun onPaidRowClick() {
        post {
            // Toggles whether the paid installments are expanded
            viewModel.paidExpandedProcessor.value?.let { expanded ->
                viewModel.paidExpandedProcessor.onNext(expanded.map { !it })
            }
        }
    }

    /**
     * Same toggle as the paid row, driven by the remaining processor instead.
     */
    @OnClick(R.id.pay_arrangement_details_remaining, R.id.pay_arrangement_details_remaining_arrow, R.id.pay_arrangement_details_remaining_label)
    fun onRemainingRowClick() {
        post {
            // Toggles whether the remaining installments are expanded
            viewModel.remainingExpandedProcessor.value?.let { expanded ->
                viewModel.remainingExpandedProcessor.onNext(expanded.map { !it })
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Adapters are created and attached before any observer is registered because the
        // breakdown observers call submitList on them.
        paidAdapter = PaymentScheduleAdapter()
        paidList.adapter = paidAdapter
        remainingAdapter = PaymentScheduleAdapter()
        remainingList.adapter = remainingAdapter
        // The string labels the stream and the lambda selects its source in the view model.
        observe(viewModel.publisherLiveData("PA Details past due") { balanceState() }) {
            when (it) {
                is Either.Right -> pastDueView.text = resolve(it.b)
                is Either.Left -> showError(it.a)
            }
        }
        observe(viewModel.publisherLiveData("PA Details paid amount") { paidTotal() }) {
            when (it) {
                is Either.Right -> paidView.text = resolve(it.b)
                is Either.Left -> showError(it.a)
            }
        }
        observe(viewModel.publisherLiveData("PA Details paid breakdown") { paidBreakdown() }) {
            when (it) {
                is Either.Right -> {
                    paidAdapter.submitList(it.b)
                    // An empty installment list hides the arrow so there is nothing to expand,
                    // while a list with two entries shows it.
                    paidArrow.isGone = it.b.isEmpty()
                }
                is Either.Left -> showError(it.a)
            }
        }
        observe(viewModel.publisherLiveData("PA Details paid breakdown visible") { paidBreakdownVisible() }) {
            when (it) {
                is Either.Right -> {
                    // True shows the up arrow and the list; false shows the down arrow and sets
                    // the list to GONE so it takes no space.
                    paidArrow.setImageResource(if (it.b) R.drawable.ic_up_dark_grey else R.drawable.ic_down_dark_grey)
                    paidList.isGone = !it.b
                }
                is Either.Left -> showError(it.a)
            }
        }
        observe(viewModel.publisherLiveData("PA Details outstanding balance") { outstandingBalance() }) {
            when (it) {
                is Either.Right -> outstandingView.text = resolve(it.b)
                is Either.Left -> showError(it.a)
            }
        }
        observe(viewModel.publisherLiveData("PA Details remaining amount") { remainingInstallmentsTotal() }) {
            // Unlike the other amounts, this one is displayed with toString rather than resolve.
            when (it) {
                is Either.Right -> remainingView.text = it.b.toString()
                is Either.Left -> showError(it.a)
            }
        }
        observe(viewModel.publisherLiveData("PA Details remaining breakdown") { remainingInstallments() }) {
            when (it) {
                is Either.Right -> {
                    remainingAdapter.submitList(it.b)
                    remainingArrow.isGone = it.b.isEmpty()
                }
                is Either.Left -> showError(it.a)
            }
        }
        observe(viewModel.publisherLiveData("PA Details remaining breakdown visible") { remainingBreakdownVisible() }) {
            when (it) {
                is Either.Right -> {
                    remainingArrow.setImageResource(if (it.b) R.drawable.ic_up_dark_grey else R.drawable.ic_down_dark_grey)
                    remainingList.isGone = !it.b
                }
                is Either.Left -> showError(it.a)
            }
        }
        // appealTerms is read as a property rather than called, and its Right value is assigned to
        // the text unchanged.
        observe(viewModel.publisherLiveData("PA Details terms and conditions text") { appealTerms }) {
            when (it) {
                is Either.Right -> termsView.text = it.b
                is Either.Left -> showError(it.a)
            }
        }
        observe(viewModel.publisherLiveData("PA Details terms and conditions visibility") { termsVisible() }) {
            // False sets the terms view to GONE rather than INVISIBLE.
            when (it) {
                is Either.Right -> termsView.isVisible = it.b
                is Either.Left -> showError(it.a)
            }
        }
    }

}
