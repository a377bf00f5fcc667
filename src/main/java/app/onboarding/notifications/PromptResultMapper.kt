/*
 * Converts a prompt parameters result from DataError to ErrorType. A Right passes accountsResult.i
 * through uiModelSuccess. A Left becomes an error result, with NetworkError mapped to
 * NoInternetConnectionError and every other DataError to GeneralError.
 */
package app.onboarding.notifications

import app.account.domain.DataError
import app.base.ErrorType
import app.base.uiModelSuccess
import com.solretia.weenergies.utils.PromptScreenViewDecorator
import io.reactivex.functions.Function
import arrow.core.Either
import p.b.i
import app.base.UiModelResults

object PromptResultMapper : Function<p.b.a<DataError, PromptScreenViewDecorator.Parameters>,
        p.b.a<ErrorType, PromptScreenViewDecorator.Parameters>> {
    override fun apply(
        accountsResult: p.b.a<DataError, PromptScreenViewDecorator.Parameters>
    ): p.b.a<ErrorType, PromptScreenViewDecorator.Parameters> =
        when (accountsResult) {
            is Either.Right -> accountsResult.i.uiModelSuccess
            is Either.Left -> UiModelResults.toErrorResult(
                when (accountsResult.i) {
                    is DataError.NetworkError -> ErrorType.NoInternetConnectionError
                    else -> ErrorType.GeneralError
                }
            )
        }
}
