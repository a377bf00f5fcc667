/*
 * Calls retry on the view model only for a Right holding true. A Right holding false and any Left
 * do nothing.
 */
package app.login

import app.account.domain.DataError
import arrow.core.Either
import p.b.i

class RetryObserver(private val viewModel: SessionViewModel) : (p.b.a<DataError, Boolean>) -> Unit {
    override fun invoke(response: p.b.a<DataError, Boolean>) = when (response) {
        is Either.Right -> {
            if (response.i) {
                viewModel.retry()
            } else Unit
        }

        is Either.Left -> {
        }
    }
}
