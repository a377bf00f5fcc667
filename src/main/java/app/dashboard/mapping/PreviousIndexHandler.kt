/*
 * Moves the tour back by pushing the received index minus one into indexSubject, which the
 * position, arrow and done streams all read; for example, 3 becomes 2.
 */
package app.dashboard.mapping

import app.account.domain.DataError
import p.b.a
import arrow.core.Either
import p.b.i

class PreviousIndexHandler(private val viewModel: AppTourViewModel) : (a<DataError, Int>) -> Unit {
    override fun invoke(result: a<DataError, Int>) {
        when (result) {
            is Either.Right<*> -> {
                viewModel.indexSubject.onNext(Either.Right((result.i as Number).toInt() - 1))
            }
            is Either.Left<*> -> {
                // A failed index leaves the current position unchanged
            }
        }
    }
}
