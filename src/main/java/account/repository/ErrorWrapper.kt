/*
 * Turns any upstream Throwable into a failure result wrapping it, so the stream yields a value
 * instead of ending with an error.
 */
package account.repository

import app.account.domain.DataError
import app.account.domain.dataModelError
import io.reactivex.functions.Function

object ErrorWrapper : Function<Throwable, p.b.a<DataError, Unit>> by Function<Throwable, p.b.a<DataError, Unit>>({
    DataError.Failure(it)
        .dataModelError
})
