/*
 * Pairs a Right string with true and emits that pair as a Right on viewModel.errorState.subject;
 * Left results emit nothing.
 */
package app.zennevia

import app.account.domain.DataError
import p.b.a
import arrow.core.Either
import p.b.i

class TrueFlagStringEmitter(
    private val viewModel: PayArrangementViewModel,
) : (a<DataError, String>) -> Unit {
    override fun invoke(r: a<DataError, String>) {
        when (r) {
            is Either.Right -> {
                viewModel.errorState.subject.onNext(Either.Right(r.i to true))
            }
            is Either.Left -> {
                // Do nothing
            }
        }
    }
}
