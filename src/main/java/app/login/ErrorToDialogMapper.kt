package app.login

import app.account.domain.DataError
import app.base.ErrorType
import app.base.toErrorResult
import app.base.uiModelSuccess
import app.common.ResourceText
import io.reactivex.functions.Function

/**
 * BooleanToDialogText is applied first. Errors reduce to NoInternetConnectionError for
 * NetworkError and to GeneralError otherwise.
 */
object ErrorToDialogMapper : Function<p.b.a<DataError,Boolean>,p.b.a<ErrorType, ResourceText>> {
    override fun apply(response: p.b.a<DataError,Boolean>): p.b.a<ErrorType, ResourceText> {
        return when (val text = response.d(BooleanToDialogText) ) {
            is p.b.a.c -> text.i.uiModelSuccess
            is p.b.a.b -> (
                if (text.i is DataError.NetworkError) ErrorType.NoInternetConnectionError
                else ErrorType.GeneralError
            ).toErrorResult()
        }
    }
}
