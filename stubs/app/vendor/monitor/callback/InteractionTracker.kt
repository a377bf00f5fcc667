// Stand-in for a monitoring agent's interaction hooks (app.vendor.monitor.callback, no published artifact): the
// calls its build step puts around a view's click handler, as Dynatrace's Callback.onClick_ENTER/onClick_EXIT. Each
// click is timed as a Dynatrace action named after the view, and logged through Timber.
package app.vendor.monitor.callback

import android.view.View
import com.dynatrace.android.agent.DTXAction
import com.dynatrace.android.agent.Dynatrace
import timber.log.Timber

object InteractionTracker {
    enum class Action { Clicked }

    private val open = HashMap<Action, DTXAction>()

    @JvmStatic
    fun enter(action: Action, view: View?) {
        val name = if (view != null && view.id != View.NO_ID) runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() else null
        Timber.d("%s %s", action, name ?: view?.javaClass?.simpleName)
        open.put(action, Dynatrace.enterAction("$action ${name ?: view?.javaClass?.simpleName}"))?.leaveAction()
    }

    @JvmStatic
    fun exit(action: Action) {
        open.remove(action)?.leaveAction()
    }
}
