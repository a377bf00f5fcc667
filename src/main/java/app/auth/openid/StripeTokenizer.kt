/*
 * Turns a card into a Stripe token on the IO scheduler and reports validation failures, Stripe
 * exceptions and other exceptions as error values inside a successful Single rather than as Single
 * errors. An invalid card yields DataError.InvalidField without calling Stripe; Stripe exceptions
 * become DataModelError, anything else UnknownError.
 */
package app.auth.openid

import app.account.domain.DataError
import app.account.domain.dataModelError
import app.api.AccountLookup
import com.stripe.android.Stripe
import com.stripe.android.exception.APIConnectionException
import com.stripe.android.exception.APIException
import com.stripe.android.exception.AuthenticationException
import com.stripe.android.exception.CardException
import com.stripe.android.exception.InvalidRequestException
import com.stripe.android.model.Card
import io.reactivex.Scheduler
import io.reactivex.Single
import p.b.a
import p.b.j
import timber.log.Timber
import arrow.core.Either
import p.b.h
import p.b.d

class StripeTokenizer(
    private val stripe: Stripe,
    private val ioScheduler: Scheduler
) : AccountLookup {

    override fun lookupByKey(paymentCard: j<out Any>): Single<a<DataError, String>> {
        // The cast runs when lookupByKey is called, before the Single is built, so a failed cast
        // throws to the caller instead of going through the Single.
        val card = (paymentCard.h as Card)

        return Single.create<a<DataError, String>> { emitter ->
            if (!card.validateCard()) {
                emitter.onSuccess(dataModelError(DataError.InvalidField))
                return@create
            }

            try {
                // createTokenSynchronous blocks, which is why the Single subscribes on
                // ioScheduler; a null token makes the !! throw, which lands in the unknown-error
                // branch.
                val token = stripe.createTokenSynchronous(card)
                emitter.onSuccess(Either.Right(token!!.id))
            } catch (e: java.lang.Exception) {
                when (e) {
                    is AuthenticationException,
                    is InvalidRequestException,
                    is APIConnectionException,
                    is CardException,
                    is APIException -> {
                        Timber.d(e, "Stripe error")
                        emitter.onSuccess(dataModelError(DataError.DataModelError(e)))
                    }

                    else -> {
                        Timber.d(e, "Unknown error")
                        emitter.onSuccess(dataModelError(DataError.UnknownError))
                    }
                }
            }
        }.subscribeOn(ioScheduler)
    }
}
