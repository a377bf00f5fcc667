/*
 * Receives a Boolean from an Rx stream and acts on the activity's
 * NotificationPreferencesViewModel2: true validates and saves the preferences, and false only
 * emits unitResult on the result subject.
 */
package app.notifications.preferences

import app.base.unitResult
import com.solretia.weenergies.screens.settings.user.notifications.BaseNotificationsActivity
import io.reactivex.functions.Consumer

class ActivityStateConsumer(private val activity: BaseNotificationsActivity<*>) : Consumer<Boolean> {
    override fun accept(t: Boolean) {
        (activity.viewModel as NotificationPreferencesViewModel2<*>).apply {
            if (t) {
                validateAndSavePreferences()
            } else {
                // Nothing is saved on this branch, but a result is still pushed, so subscribers to
                // resultSubject hear back in both cases.
                preferenceSubjects.resultSubject.onNext(unitResult)
            }
        }
    }
}
