/*
 * Adds a payment card in two steps. It first runs a lookup on the owner's third-party payment
 * service. A Left from the lookup is passed on with no further calls, while a Right feeds the
 * add-card call. The payment cards cache is cleared whenever that call's Single succeeds, whatever
 * result CardsRefreshMapper returns.
 */
package account.repository

import app.account.domain.DataError
import app.account.domain.dataModel
import com.solretia.weenergies.models.PaymentMethod
import io.reactivex.Single
import io.reactivex.functions.Function
import arrow.core.Either
import p.b.i
import p.b.d
import p.b.value

class PaymentMethodFetcher(private val owner: PaymentMethodRequester) : (Int) -> Single<p.b.a<DataError, PaymentMethod>> {

    override fun invoke(cardOrMethod: Int): Single<p.b.a<DataError, PaymentMethod>> {
        // The lookup key is built from owner.value; the Int argument is used only in the add-card
        // call, together with "11" and owner.nickname.
        return owner.owner.thirdPartyPaymentService.lookupByKey(p.b.j(owner.value))
            .flatMap { result ->
                when (result) {
                    is Either.Right -> Single.just(result.i)
                        .flatMap { owner.owner.paymentCardsService.addPaymentCard(cardOrMethod, "11", it, owner.nickname) }
                        .map(CardsRefreshMapper)
                        .doOnSuccess { owner.owner.paymentCardsCache.clear() }
                    is Either.Left -> Single.just<p.b.a<DataError, PaymentMethod>>(Either.Left(result.i))
                }
            }
            .map(OptionalPaymentMethodMapper)
    }

    object CardsRefreshMapper :
        Function<z.f0.a.c<PaymentMethod>, p.b.a<DataError, PaymentMethod>> {
        override fun apply(response: z.f0.a.c<PaymentMethod>): p.b.a<DataError, PaymentMethod> {
            return response.dataModel(StripeOrApigeeErrorMapper)
        }
    }

    object OptionalPaymentMethodMapper :
        Function<p.b.a<DataError, PaymentMethod>, p.b.a<DataError, PaymentMethod>> {
        override fun apply(result: p.b.a<DataError, PaymentMethod>): p.b.a<DataError, PaymentMethod> {
            // The lambda returns its argument unchanged.
            return result.d { it }
        }
    }
}
