/*
 * Consumes string results. For each Right, it emits the string paired with false as a Right on
 * viewModel.errorState.subject, and Left results emit nothing.
 */
package app.zennevia

import app.account.domain.DataError
import io.reactivex.functions.Consumer
import p.b.a
import arrow.core.Either
import p.b.i

class StringResultEmitter(
    private val viewModel: PayArrangementViewModel
) : Consumer<a<DataError, String>> {

    override fun accept(r: a<DataError, String>) {
        when (r) {
            is Either.Right -> {
                viewModel.errorState.subject.onNext(Either.Right(r.i to false))
            }
            is Either.Left -> {
                // Do nothing
            }
        }
    }
}
