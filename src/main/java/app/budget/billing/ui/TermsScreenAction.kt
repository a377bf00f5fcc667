/*
 * Runs the terms screen step. It tracks the screen in analytics, then zips the selected account id
 * with the budget billing status and passes the pair through the q, j and n steps with a loading
 * spinner. The outcome goes to StatusConsumer, and the subscription is added to the view model's
 * disposables.
 */
package app.budget.billing.ui

import io.reactivex.rxkotlin.plusAssign
import app.analytics.withLoading
import app.analytics.zipper
import com.solretia.weenergies.screens.paymentoptions.budgetbilling.BudgetBillingTermsFragment
import io.reactivex.Flowable
import io.reactivex.rxkotlin.subscribeBy
import p.b.a
import r.a.Rx.j
import r.a.Rx.n
import r.a.Rx.q

class TermsScreenAction(
    private val fragment: BudgetBillingTermsFragment,
) : () -> Unit {
    override fun invoke() {
        // Because with makes the view model the receiver, the this given to
        // BudgetBillingPairMapper and StatusConsumer is the view model, not the fragment.
        with(fragment.refreshViewModel) {
            // Tracking fires before the data request on every invocation.
            analyticsReporter.trackTermsScreen()

            // Flowable.zip pairs the nth account id with the nth status. The subscription is kept
            // in disposables so it can be disposed with the rest.
            disposables +=
                Flowable
                    .zip(
                        accountsDataStore.selectedAccountId(),
                        budgetBillingStatus,
                        a.zipper(AccountsStatusCombiner),
                    ).q()
                    .j(BudgetBillingPairMapper(this))
                    .n(BudgetBillingResultMapper)
                    .withLoading(loadingSpinnerViewModel)
                    .subscribeBy(onSuccess = StatusConsumer(this))
        }
    }
}
