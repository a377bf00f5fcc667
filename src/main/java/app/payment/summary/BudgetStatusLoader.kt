/*
 * Fetches the budget billing status for one account id from the payment options data store and
 * passes it through combineEvents with the store's loading spinner view model.
 */
package app.payment.summary

import app.account.domain.DataError
import app.mobile.core.util.rx.combineEvents
import com.solretia.weenergies.models.BudgetBillingStatus

internal class BudgetStatusLoader(private val loader: PaymentOptionsStore.BudgetBillingSource.BudgetBillingLoader) :
    (String) -> r.a.u_2<p.b.a<DataError, BudgetBillingStatus>> {
    override fun invoke(accountId: String): r.a.u_2<p.b.a<DataError, BudgetBillingStatus>> {
        // Inside run, both paymentOptionsDataStore and loadingSpinnerViewModel come from
        // loader.parent.store.
        return loader.parent.store.run {
            paymentOptionsDataStore.fetchBudgetBillingStatus(accountId)
                .combineEvents(loadingSpinnerViewModel)
        }
    }
}
