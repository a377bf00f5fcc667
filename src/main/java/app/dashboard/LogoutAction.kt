/*
 * Ends the user's session once logout has been confirmed.
 */
package app.dashboard

import io.reactivex.rxkotlin.plusAssign
import app.base.unitResult
import io.reactivex.Single
import io.reactivex.rxkotlin.subscribeBy
import r.a.Rx.e
import r.a.Rx.p

class LogoutAction(
    private val item: LogoutConfirmObserver,
    private val confirmed: Boolean
) : () -> Unit {

    override fun invoke() {
        item.activity.viewModel.let {
            // When the flag is false, nothing runs and no subscription is created.
            if (confirmed) {
                // The subscription is added to the view model's disposables. The completed session
                // end is turned into a single unitResult, which goes to LogoutResultHandler.
                it.disposables +=
                    it.authService.endSession()
                        .e(ErrorLogger())
                        .andThen(Single.just(unitResult))
                        .p(ThrowableToErrorMapper)
                        .subscribeBy(onSuccess = LogoutResultHandler(it))
            }
        }
    }
}
