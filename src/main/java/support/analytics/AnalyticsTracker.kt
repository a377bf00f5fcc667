package support.analytics

import android.view.View
import e.d.a.c.b

/**
 * The user-action hooks of the monitoring agent under the names the screens call them by: a user
 * action opens when a listener starts on a view and closes when it returns (e.d.a.c.b).
 */
object AnalyticsTracker {

    /** The kind of listener an action comes from (e.d.a.c.b.c of the same name). */
    enum class Event { Clicked }

    @JvmStatic
    fun enter(event: Event, view: View) = b.e(b.c.valueOf(event.name), view)

    @JvmStatic
    fun exit(event: Event) = b.g(b.c.valueOf(event.name))
}
