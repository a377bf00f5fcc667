package app.dashboard

import android.content.Intent
import arrow.core.Either
import com.solretia.weenergies.screens.apptour.AppTourActivity
import com.solretia.weenergies.screens.dashboard.DashboardActivity
import com.solretia.weenergies.view.AppTourDialogFragment
import io.reactivex.Scheduler
import io.reactivex.rxkotlin.plusAssign
import org.kodein.di.direct
import org.kodein.di.generic.instance

/**
 * The dashboard's side of the app tour: shows the first-run prompt when the view model asks for it
 * ([DashboardTourTrigger]), and opens the tour when the prompt's "Go to app tour" is tapped.
 */
class AppTourPromptObserver(private val activity: DashboardActivity) : () -> Unit {
    override fun invoke() {
        val uiScheduler = activity.direct.instance<Scheduler>("UI_SCHEDULER")
        activity.disposables += activity.viewModel.navigator.appTour
            .observeOn(uiScheduler)
            .subscribe { result ->
                val manager = activity.supportFragmentManager
                if (result is Either.Right && manager.findFragmentByTag(DIALOG_TAG) == null && !manager.isStateSaved) {
                    AppTourDialogFragment().show(manager, DIALOG_TAG)
                }
            }
        activity.disposables += activity.direct.instance<DashboardViewModel>().navigator.tourCompleted
            .observeOn(uiScheduler)
            .subscribe { result ->
                if (result is Either.Right) activity.startActivity(Intent(activity, AppTourActivity::class.java))
            }
    }

    private companion object {
        const val DIALOG_TAG = "app_tour_dialog"
    }
}
