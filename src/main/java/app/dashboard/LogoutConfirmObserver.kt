/*
 * Turns a logout confirmation answer into a queued logout action.
 */
package app.dashboard

import com.solretia.weenergies.screens.dashboard.DashboardActivity
import io.reactivex.functions.Consumer

class LogoutConfirmObserver(val activity: DashboardActivity) : Consumer<Boolean> {
    override fun accept(item: Boolean) {
        // The action is queued on the activity rather than run inside accept.
        activity.queueAction(LogoutAction(this, item))
    }
}
