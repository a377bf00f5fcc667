package support.helpers

import app.base.ErrorType
import arrow.core.Either
import org.reactivestreams.Subscriber

/** Sends a value to a screen's navigation relay as a success. */
object SinkHelpers {

    fun <T> emitToSink(value: T, sink: Subscriber<in Either<ErrorType, T>>) = sink.onNext(Either.Right(value))
}
