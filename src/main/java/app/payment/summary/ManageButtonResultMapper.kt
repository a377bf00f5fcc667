/*
 * Turns an enrollment flag result into the manage button text, and turns data errors into UI error
 * types.
 */
package app.payment.summary

import app.base.ErrorType
import app.common.ResourceText
import app.account.domain.DataError
import arrow.core.Either
import p.b.i
import p.b.d
import app.base.toErrorResult

internal object ManageButtonResultMapper : r.a.d0.j<p.b.a<DataError, Boolean>, p.b.a<ErrorType, ResourceText>> {
    override fun apply(result: p.b.a<DataError, Boolean>): p.b.a<ErrorType, ResourceText> {
        // d applies ManageButtonText to the flag, and the outcome is then matched as Either.Right
        // or Either.Left.
        return when (val buttonText = result.d(ManageButtonText)) {
            is Either.Right -> {
                Either.Right(buttonText.i)
            }
            is Either.Left -> {
                // Only NetworkError maps to the no-connection error; everything else becomes
                // GeneralError.
                when (buttonText.i) {
                    is DataError.NetworkError -> {
                        ErrorType.NoInternetConnectionError.toErrorResult()
                    }
                    else -> {
                        ErrorType.GeneralError.toErrorResult()
                    }
                }
            }
        }
    }
}
