package app.login

import app.account.domain.DataError
import app.base.unitResult

/**
 * A true flag requests the dialog, false retries at once, and errors are ignored.
 */
class SupportTextObserver(private val viewModel: SessionViewModel) :
    (p.b.a<DataError, Boolean>) -> Unit {
    override fun invoke(response: p.b.a<DataError, Boolean>) = when (response) {
        is p.b.a.c -> {
            if (response.i) {
                viewModel.state.dialogSubject.onNext(unitResult)
            } else {
                viewModel.retry()
            }
        }

        is p.b.a.b -> {
        }
    }
}
