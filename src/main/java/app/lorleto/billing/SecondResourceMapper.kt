/*
 * Takes a title/message result such as those on titleSubject and gives SecondResourceSelector to
 * its d, then rebuilds the outcome with an ErrorType error side, so only the second resource
 * remains on success.
 */
package app.lorleto.billing

import app.account.domain.DataError
import app.base.ErrorType
import app.base.UiModelResults
import app.common.StringResource
import io.reactivex.functions.Function
import arrow.core.Either
import p.b.i
import p.b.d

internal object SecondResourceMapper : Function<p.b.a<DataError, Pair<StringResource, StringResource>>, p.b.a<ErrorType, StringResource>> {
    @Throws(Exception::class)
    override fun apply(result: p.b.a<DataError, Pair<StringResource, StringResource>>): p.b.a<ErrorType, StringResource> {
        val mapped = result.d(SecondResourceSelector)
        // The resource is rewrapped in a new Either.Right only so the result's type carries
        // ErrorType.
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
