/*
 * Ignores the incoming result, whether success or error, and always returns the owner's
 * subjects.altSource object.
 */
package app.account.alerts

import app.account.domain.DataError
import arrow.core.Either as Result
import io.reactivex.functions.Function

/**
 * Returns subjects.altSource from preference result
 */
class AltSourceMapper(private val owner: NotificationSetupViewModel) : Function<Result<DataError, *>, Any> {
    override fun apply(it: Result<DataError, *>): Any {
        return owner.subjects.altSource
    }
}
