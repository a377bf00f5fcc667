package app.base

import timber.log.Timber

/**
 * Records each status error before it is routed to the state stream that shows it.
 */
class StatusErrorAction(private val viewModel: StatusViewModel) : (ErrorType) -> Unit {
    override fun invoke(error: ErrorType) {
        Timber.i("Status error %s (logged-in screen: %s)", error, viewModel.viewNeedsLoggedInUser)
    }
}
