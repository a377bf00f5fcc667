package app.api

import android.view.View
import e.d.a.c.b

/** The monitoring agent's user-action hooks (e.d.a.c.b) as the add-media tile calls them. */
object AnalyticsTracker {
    object AnalyticsEvent {
        val Clicked = b.c.Clicked
    }

    fun begin(event: b.c, view: View) = b.e(event, view)

    fun end(event: b.c) = b.g(event)
}
