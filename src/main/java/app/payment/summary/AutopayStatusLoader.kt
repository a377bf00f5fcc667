/*
 * Fetches the autopay status for one account id from the payment options data store and passes
 * that request through combineEvents with the store's loading spinner view model.
 */
package app.payment.summary

import app.account.domain.DataError
import app.mobile.core.util.rx.combineEvents
import com.solretia.weenergies.models.AutopayStatus

internal class AutopayStatusLoader(private val loader: PaymentOptionsStore.AutopaySource.PaymentOptionsLoader) :
    (String) -> r.a.u_2<p.b.a<DataError, AutopayStatus>> {
    override fun invoke(accountId: String): r.a.u_2<p.b.a<DataError, AutopayStatus>> {
        // run makes the store the receiver, so paymentOptionsDataStore and loadingSpinnerViewModel
        // both come from loader.parent.store.
        return loader.parent.store.run {
            paymentOptionsDataStore.fetchAutopayStatus(accountId)
                .combineEvents(loadingSpinnerViewModel)
        }
    }
}
