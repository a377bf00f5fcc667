/*
 * Turns the remaining-balance result into the text the plans screen shows, or into the screen's
 * error.
 */
package app.zennevia

import app.account.domain.DataError
import app.analytics.CollectionUtils
import app.base.ErrorType
import app.base.UiModelResults
import app.common.ResourceText
import arrow.core.Either
import com.wecenergygroup.wps.R
import io.reactivex.functions.Function

/** What is left after the down payment, to be paid in the installments. */
internal object RemainingBalanceResultMapper : Function<Either<DataError, Double>, Either<ErrorType, ResourceText>> {
    /**
     * A Right puts the formatted amount into the remaining-balance string resource. A Left keeps
     * only whether it was a NetworkError (shown as NoInternetConnectionError) or anything else
     * (shown as GeneralError).
     */
    override fun apply(result: Either<DataError, Double>): Either<ErrorType, ResourceText> =
        when (result) {
            is Either.Right -> Either.Right(
                ResourceText(R.string.payment_arrangements_default_plans_remaining_balance, CollectionUtils.formatAmount(result.b))
            )
            is Either.Left -> UiModelResults.toErrorResult(
                if (result.a is DataError.NetworkError) ErrorType.NoInternetConnectionError else ErrorType.GeneralError
            )
        }
}
