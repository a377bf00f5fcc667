package app.login

import app.account.domain.DataError

/**
 * Retries only on true; false and errors do nothing.
 */
class RetryObserver(private val viewModel: SessionViewModel) : (p.b.a<DataError, Boolean>) -> Unit {
    override fun invoke(response: p.b.a<DataError, Boolean>) = when (response) {
        is p.b.a.c -> {
            if (response.i) {
                viewModel.retry()
            }
        }

        is p.b.a.b -> {
        }
    }
}
