/*
 * Fills the budget billing confirmation screen's header, amount and body text from reactive
 * streams on the injected enrollment view model. Each stream is built lazily and wrapped in
 * PublisherLiveData. It is registered with getOrCreateBinding under a string key and observed
 * through observeOrError. A Right result is resolved from ResourceText into the bound view, and a
 * Left result goes to showError. The three views are bound by ButterKnife, so the callbacks rely
 * on those bindings being in place by the time results arrive.
 */
package com.solretia.weenergies.screens.paymentoptions.budgetbilling

import android.os.Bundle
import android.view.View
import android.widget.TextView
import arrow.core.Either
import app.budget.billing.ui.BillingAmountMapper
import app.budget.billing.ui.BillingDateMapper
import app.budget.billing.ui.ConfirmationBodyText
import app.budget.billing.ui.ConfirmationHeaderStateMapper
import app.budget.billing.ui.OptionalResultMapper
import butterknife.BindView
import com.solretia.weenergies.base.UIModelResult
import app.base.ViewModelFragment
import app.analytics.combiner
import com.solretia.weenergies.ui.extensions.observeOrError
import app.common.resolveText
import app.analytics.withSpinner
import app.common.ResourceText
import com.solretia.weenergies.utils.livedata.PublisherLiveData
import com.solretia.weenergies.view.HtmlTextView
import com.wecenergygroup.wps.R
import io.reactivex.Flowable
import org.kodein.di.generic.instance

class BudgetBillingConfirmationFragment : ViewModelFragment() {
    @BindView(R.id.header)
    lateinit var header: TextView

    @BindView(R.id.body)
    lateinit var body: HtmlTextView

    @BindView(R.id.amountLabel)
    lateinit var amountLabel: TextView

    override val layoutId: Int
        get() = R.layout.fragment_budget_billing_confirmation

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Inside this block the receiver is the view model, so each callback uses the qualified
        // fragment reference to call resolveText on the fragment rather than on the view model.
        with(viewModel) {
            // getOrCreateBinding's result is cast unchecked to the UIModelResult type, so a
            // binding key that is reused with a different value type would only fail at runtime.
            observeOrError(
                getOrCreateBinding("BB Confirmation Header") {
                    PublisherLiveData(
                            Flowable.defer {
                                currentAccount.map(ConfirmationHeaderStateMapper)
                            }
                    )
                } as PublisherLiveData<UIModelResult<ResourceText>>
            ) { result ->
                when (result) {
                    is Either.Right -> header.text = this@BudgetBillingConfirmationFragment.resolveText(result.b)
                    is Either.Left -> showError(result.a)
                }
            }

            observeOrError(
                getOrCreateBinding("BB Calculation Amount") {
                    PublisherLiveData(
                            Flowable.defer {
                                budgetBillingStatus.map(BillingAmountMapper)
                            }
                    )
                } as PublisherLiveData<UIModelResult<ResourceText>>
            ) { result ->
                when (result) {
                    is Either.Right -> amountLabel.text = this@BudgetBillingConfirmationFragment.resolveText(result.b)
                    is Either.Left -> showError(result.a)
                }
            }

            observeOrError(
                getOrCreateBinding("Confirmation Body Text") {
                    PublisherLiveData(
                            Flowable.defer {
                                // combineLatest emits nothing until both the billing-date stream
                                // and the repository stream have emitted once. After that it emits
                                // again whenever either one changes.
                                Flowable.combineLatest(
                                        budgetBillingStatus.map(BillingDateMapper),
                                        repository.observe().asFlowable(),
                                        Either.combiner(ConfirmationBodyText)
                                )
                                .map(OptionalResultMapper)
                                .withSpinner(loadingSpinnerViewModel)
                            }
                    )
                } as PublisherLiveData<UIModelResult<ResourceText>>
            ) { result ->
                when (result) {
                    is Either.Right -> body.text = this@BudgetBillingConfirmationFragment.resolveText(result.b)
                    is Either.Left -> showError(result.a)
                }
            }
        }
    }

    /**
     * Kodein's instance() delegate resolves the view model on first access, which here happens
     * inside onViewCreated.
     */
    override val viewModel: BudgetBillingEnrollmentViewModel by instance()
}
