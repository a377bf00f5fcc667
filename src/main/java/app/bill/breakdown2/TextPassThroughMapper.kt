/*
 * Keeps a text result's Right as a new Right with the same ResourceText and turns a Left's
 * DataError into an ErrorType.
 */
package app.bill.breakdown2

import app.account.domain.DataError
import app.base.ErrorType
import app.base.toErrorResult
import app.common.ResourceText
import arrow.core.Either
import p.b.i

object TextPassThroughMapper : r.a.d0.j<p.b.a<DataError, ResourceText>, p.b.a<ErrorType, ResourceText>> {
    override fun apply(textResult: p.b.a<DataError, ResourceText>): p.b.a<ErrorType, ResourceText> =
        when (textResult) {
            is Either.Right -> {
                Either.Right(textResult.i)
            }

            is Either.Left -> {
                textResult.i.let {
                    // NetworkError becomes NoInternetConnectionError; any other DataError becomes
                    // GeneralError before toErrorResult is called.
                    if (it is DataError.NetworkError) ErrorType.NoInternetConnectionError else ErrorType.GeneralError
                }.toErrorResult()
            }
        }

}
