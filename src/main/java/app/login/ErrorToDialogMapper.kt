/*
 * Turns a DataError-or-Boolean result into an ErrorType-or-ResourceText result for the dialog
 * button, so it can serve as an RxJava map step. The result is first passed to d together with
 * BooleanToDialogText.
 */
package app.login

import app.account.domain.DataError
import app.base.ErrorType
import app.base.toErrorResult
import app.base.uiModelSuccess
import app.common.ResourceText
import io.reactivex.functions.Function
import arrow.core.Either
import p.b.i
import p.b.d

object ErrorToDialogMapper : Function<p.b.a<DataError,Boolean>,p.b.a<ErrorType, ResourceText>> {
    override fun apply(response: p.b.a<DataError,Boolean>): p.b.a<ErrorType, ResourceText> {
        // A Right's value becomes a UI success. For a Left, only NetworkError keeps its own
        // meaning as NoInternetConnectionError, and every other DataError becomes GeneralError.
        return when (val text = response.d(BooleanToDialogText) ) {
            is Either.Right -> text.i.uiModelSuccess
            is Either.Left -> (
                if (text.i is DataError.NetworkError) ErrorType.NoInternetConnectionError
                else ErrorType.GeneralError
            ).toErrorResult()
        }
    }
}
