/*
 * Turns an enrollment result into a label result, an icon id and accessibility string id, by
 * giving EnrollmentLabelResolver to the result's d, then rebuilds it with an ErrorType error side.
 */
package app.lorleto.billing

import app.account.domain.DataError
import app.base.ErrorType
import app.base.UiModelResults
import io.reactivex.functions.Function
import arrow.core.Either
import p.b.i
import p.b.d

internal object EnrollmentLabelMapper : Function<p.b.a<DataError, Boolean>, p.b.a<ErrorType, Pair<Int, Int>>> {
    @Throws(Exception::class)
    override fun apply(result: p.b.a<DataError, Boolean>): p.b.a<ErrorType, Pair<Int, Int>> {
        val mapped = result.d(EnrollmentLabelResolver)
        // The pair is rewrapped in a new Either.Right only so the result's type carries ErrorType.
        if (mapped is Either.Right) {
            return Either.Right(mapped.i)
        }
        // An outcome that is neither Right nor Left ends here with NoWhenBranchMatchedException.
        if (mapped !is Either.Left) {
            throw NoWhenBranchMatchedException()
        }
        // Network failures get their own error type, everything else is general
        val type = if (mapped.i is DataError.NetworkError) {
            ErrorType.NoInternetConnectionError
        } else {
            ErrorType.GeneralError
        }
        return UiModelResults.toErrorResult(type)
    }
}
