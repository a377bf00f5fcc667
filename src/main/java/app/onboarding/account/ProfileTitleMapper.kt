/*
 * Turns a first-name result into the welcome title or an error destination for
 * AccountSetupViewModel.stepSubject.
 */
package app.onboarding.account

import app.account.domain.DataError
import app.ui.Destination
import app.base.ErrorType
import com.wecenergygroup.wps.R
import io.reactivex.functions.Function
import arrow.core.Either
import p.b.i
import app.base.UiModelResults
import app.common.ResourceText

internal object ProfileTitleMapper : Function<p.b.a<DataError, String>, p.b.a<Destination, ResourceText>> {
    override fun apply(p1: p.b.a<DataError, String>): p.b.a<Destination, ResourceText> {
        return when (p1) {
            is Either.Right -> {
                // The success value fills the argument of the welcome_title string.
                val title = p1.i
                Either.Right(
                    ResourceText(
                        R.string.welcome_title,
                        title
                    )
                )
            }
            is Either.Left -> {
                // Only DataError.NetworkError becomes NoInternetConnectionError, and every other
                // error becomes GeneralError. Both are wrapped by UiModelResults.toErrorResult.
                val networkType = p1.i
                val errorCode = ErrorType.GeneralError
                UiModelResults.toErrorResult(
                    if (networkType is DataError.NetworkError) {
                        ErrorType.NoInternetConnectionError
                    } else {
                        errorCode
                    }
                )
            }
        }
    }
}
