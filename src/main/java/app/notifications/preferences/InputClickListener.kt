/*
 * A click handler that, inside the fragment's performAction, copies the view model's current days
 * value into the state's days subject.
 */
package app.notifications.preferences

import app.account.domain.DataError
import app.base.ErrorType
import arrow.core.Either
import p.b.value
import app.base.UiModelResults

class InputClickListener(private val fragment: DaysNotificationFragment) : () -> Unit {
    override operator fun invoke() {
        fragment.performAction {
            with(fragment.viewModel) {
                // The !! throws if daysSubject holds no value yet. A Right passes through
                // unchanged. A Left becomes an error result: NoInternetConnectionError when it
                // wraps a DataError.NetworkError, and GeneralError for anything else.
                state.daysSubject.onNext(
                    when (val days = daysSubject.value!!) {
                        is Either.Right -> Either.Right(days.b)
                        is Either.Left -> UiModelResults.toErrorResult(
                            if (days.a is DataError.NetworkError) ErrorType.NoInternetConnectionError else ErrorType.GeneralError
                        )
                    })
            }
        }
    }
}
