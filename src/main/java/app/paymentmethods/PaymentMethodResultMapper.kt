/*
 * Turns a card-save result into what the screen consumes. A Right becomes a new Either.Right
 * holding the id read from the result. A Left is run through the Apigee and Stripe error mappers
 * to pick an ErrorType, which UiModelResults.toErrorResult then wraps.
 */
package app.paymentmethods

import app.account.domain.DataError
import app.account.domain.mapApigeeError
import app.account.domain.mapStripeError
import app.base.ErrorType
import app.base.UiModelResults
import com.solretia.weenergies.models.PaymentMethod
import io.reactivex.functions.Function
import p.b.a
import arrow.core.Either
import p.b.i

class PaymentMethodResultMapper(val parent: CardSaveMapper) : Function<Any, Any> {
    override fun apply(it: Any): Any {
        // The cast is unchecked, so the input must be the a<DataError, PaymentMethod> emitted by
        // addCreditCard.
        val result = it as a<DataError, PaymentMethod>
        return if (result is Either.Right) Either.Right(result.i.id) as Any
        else {
            val dataError = (result as Either.Left).i
            // GeneralError and CardBrandResolver(this) go to mapApigeeError, whose result is
            // passed with PaymentErrorMapper to mapStripeError. For example, a NetworkError that
            // ends as GeneralError is shown as NoInternetConnectionError, while one that ends as
            // another type keeps that type.
            val errorType = mapStripeError(dataError,
                    mapApigeeError(dataError,
                            ErrorType.GeneralError,
                            CardBrandResolver(this)),
                    PaymentErrorMapper)
            // A network failure that only mapped to the fallback error is reported as missing connectivity
            (if (dataError is DataError.NetworkError && errorType is ErrorType.GeneralError)
                UiModelResults.toErrorResult(ErrorType.NoInternetConnectionError)
            else UiModelResults.toErrorResult(errorType)) as Any
        }
    }
}
