/*
 * Payment cards cache loader. It ignores its Unit argument and requests cards for the profile id
 * fixed at construction.
 */
package account.repository

import app.api.PaymentCardApi
import com.solretia.weenergies.models.PaymentCards
import io.reactivex.Single

class CreditCardsCacheFetch(private val withCache: PaymentCardApi, private val key: Unit, private val profileId: Int) :
    (Unit) -> Single<z.f0.a.c<PaymentCards>> {

  override fun invoke(it: Unit) = withCache.getPaymentCards(profileId, "11")
}
