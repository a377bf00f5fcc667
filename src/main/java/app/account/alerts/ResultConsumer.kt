/*
 * Rx consumer that accepts results with any payload; its Right and Left branches both take no
 * action.
 */
package app.account.alerts

import app.account.domain.DataError
import io.reactivex.functions.Consumer
import arrow.core.Either

val ResultConsumer = Consumer<p.b.a<DataError, *>> { result ->
    when (result) {
        is Either.Right -> { }

        is Either.Left -> { }
    }
}
