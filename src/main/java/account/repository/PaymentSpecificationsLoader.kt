/*
 * Loads card fees from PaymentCardApi.getCardFees for the specifications cache, whatever key it is
 * called with.
 */
package account.repository

import app.api.PaymentCardApi
import io.reactivex.Single

class PaymentSpecificationsLoader(val service: PaymentCardApi, val key: Unit) :
        (Unit) -> Single<z.f0.a.c<Map<String, Double>>> {
    override fun invoke(it: Unit): Single<z.f0.a.c<Map<String, Double>>> =
            service.getCardFees()
}
