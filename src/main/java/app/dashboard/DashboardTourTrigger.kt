/*
 * When userSettings.isSetupAppTour is false, each invoke schedules a single tick one second later
 * on the view model's IO scheduler. The tick goes on only if NotLoadingPredicate accepts it, and
 * is then passed to LoadingStartConsumer. The subscription is added to the view model's
 * disposables so it is held together with them.
 */
package app.dashboard

import com.solretia.weenergies.screens.dashboard.DashboardActivity
import io.reactivex.Observable
import io.reactivex.rxkotlin.subscribeBy
import java.util.concurrent.TimeUnit

class DashboardTourTrigger(private val activity: DashboardActivity) : () -> Unit {
    override fun invoke() {
        val viewModel = activity.viewModel
        if (!viewModel.userSettings.isSetupAppTour) {
            viewModel.disposables.add(
                Observable.timer(
                    1,
                    TimeUnit.SECONDS,
                    viewModel.ioScheduler
                )
                    .filter(NotLoadingPredicate(viewModel))
                    .subscribeBy(onNext = LoadingStartConsumer(viewModel))
            )
        }
    }
}
