package app.account.alerts

import io.reactivex.rxkotlin.plusAssign
import app.base.unitResult
import io.reactivex.functions.Action

/**
 * Emits a unit result to the paper-free launcher once it is available
 */
class ModelSyncAction(private val presenter : NotificationSetupViewModel): Action {

    /**
     * Each run adds a new subscription to the view model's disposables, so it is disposed along
     * with them rather than leaking.
     */
    override fun run() {
        presenter.disposables += presenter.firstAccountLorleToEligible().subscribe { launcher ->
            launcher.onNext(unitResult)
        }
    }
}
