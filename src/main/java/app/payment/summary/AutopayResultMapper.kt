/*
 * Serves as the error-translation step for autopay status results, matching each one as
 * Either.Right or Either.Left.
 */
package app.payment.summary

import app.base.ErrorType
import app.account.domain.DataError
import com.solretia.weenergies.models.AutopayStatus
import arrow.core.Either
import p.b.i
import app.base.toErrorResult

// Keeps successful values and turns data errors into UI error types.
internal object AutopayResultMapper : r.a.d0.j<p.b.a<DataError, AutopayStatus>, p.b.a<ErrorType, AutopayStatus>> {
    override fun apply(result: p.b.a<DataError, AutopayStatus>): p.b.a<ErrorType, AutopayStatus> {
        return when (result) {
            is Either.Right -> {
                // The value is rewrapped in a new Either.Right because the left type changes from
                // DataError to ErrorType, so the input cannot be returned as is.
                Either.Right(result.i)
            }
            is Either.Left -> {
                // Only DataError.NetworkError becomes the no-connection error; any other DataError
                // subtype becomes GeneralError, both built through toErrorResult.
                when (result.i) {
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
