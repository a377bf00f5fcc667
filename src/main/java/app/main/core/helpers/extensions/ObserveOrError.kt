package app.main.core.helpers.extensions

import androidx.lifecycle.LifecycleOwner
import app.analytics.observe
import app.base.ErrorType
import app.data.live.RxLiveData
import arrow.core.Either

/**
 * Hands each result of [data] (a value or an error to show) to [onSuccess] while [owner] is started;
 * the live data is kept as its common result type, [onSuccess] takes the type it publishes.
 */
@Suppress("UNCHECKED_CAST")
fun <T> observeOrError(owner: LifecycleOwner, data: RxLiveData<Either<ErrorType, Any>>, onSuccess: (Either<ErrorType, T>) -> Unit) =
    owner.observe(data) { onSuccess(it as Either<ErrorType, T>) }
