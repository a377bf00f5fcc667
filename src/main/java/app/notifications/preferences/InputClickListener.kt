package app.notifications.preferences

import app.account.domain.DataError
import app.base.ErrorType
import app.base.errorResult
import arrow.core.Either
import p.b.value

class InputClickListener(private val fragment: DaysNotificationFragment) : () -> Unit {
    override operator fun invoke() {
        fragment.execute {
            with(fragment.viewModel) {
                // Copies the view model's current days into the state. A Network error becomes
                // ErrorType.Network and any other error becomes Generic. Throws if daysSubject
                // holds no value yet.
                state.daysSubject.onNext(
                    when (val days = daysSubject.value!!) {
                        is Either.Right -> Either.Right(days.b)
                        is Either.Left -> errorResult(
                            if (days.a is DataError.Network) ErrorType.Network else ErrorType.Generic
                        )
                    })
            }
        }
    }
}
