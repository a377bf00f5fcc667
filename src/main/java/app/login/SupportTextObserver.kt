/*
 * Acts on the support flag. A Right of true pushes unitResult to the view model's dialogSubject, a
 * Right of false calls retry instead, and a Left is ignored.
 */
package app.login

import app.account.domain.DataError
import app.base.unitResult
import arrow.core.Either
import p.b.i

class SupportTextObserver(private val viewModel: SessionViewModel) :
    (p.b.a<DataError, Boolean>) -> Unit {
    override fun invoke(response: p.b.a<DataError, Boolean>) = when (response) {
        is Either.Right -> {
            if (response.i) {
                viewModel.state.dialogSubject.onNext(unitResult)
            } else {
                viewModel.retry()
            }
        }

        is Either.Left -> {
        }
    }
}
