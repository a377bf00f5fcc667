package app.analytics

import android.view.View
import app.vendor.monitor.callback.InteractionTracker

/** The monitoring agent's click hooks (InteractionTracker), under the names the date rows call them by. */
object AnalyticsTracker {

    object Action {
        val Clicked = InteractionTracker.Action.Clicked
    }

    fun enterCallback(action: InteractionTracker.Action, view: View?) = InteractionTracker.enter(action, view)

    fun exitCallback(action: InteractionTracker.Action) = InteractionTracker.exit(action)
}
