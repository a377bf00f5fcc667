/*
 * Converts a payment action result's DataError side into the ErrorType the UI uses. For
 * Either.Right, its i value is cast back to BillPaymentActionState and rewrapped. For Either.Left,
 * an i that is a DataError.NetworkError becomes NoInternetConnectionError, and any other error
 * becomes GeneralError. Any other value throws NoWhenBranchMatchedException.
 */
package app.overview.cards

import app.account.domain.DataError
import app.base.ErrorType
import app.base.UiModelResults
import app.ui.model.BillPaymentActionState
import io.reactivex.functions.Function
import kotlin.NoWhenBranchMatchedException
import arrow.core.Either
import p.b.i

object CardStatusMapper :
    Function<p.b.a<DataError, BillPaymentActionState>, p.b.a<ErrorType, BillPaymentActionState>> {
  override fun apply(it: p.b.a<DataError, BillPaymentActionState>): p.b.a<ErrorType, BillPaymentActionState> =
      when (it) {
        is Either.Right<*> -> Either.Right(it.i as BillPaymentActionState)
        is Either.Left<*> -> UiModelResults.toErrorResult(
            if (it.i is DataError.NetworkError) ErrorType.NoInternetConnectionError else ErrorType.GeneralError)
        else -> throw NoWhenBranchMatchedException()
      }
}
