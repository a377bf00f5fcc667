// Joins e.d.a.c (shrunk com.dynatrace.android.callback of Dynatrace OneAgent, which no registry
// serves) to the stand-in in stubs/com/dynatrace: the activity lifecycle hooks (a), the click hooks
// and the agent's start (b), and the OkHttp request tracking that app/util/AppUtils.java runs
// (c, d, e_2, g, h, i), whose timings go to the stand-in's WebRequestTiming.
package e.d.a.c

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.TextView
import com.dynatrace.android.agent.Dynatrace
import com.dynatrace.android.callback.Callback
import e.d.a.a.i as Core
import e.d.a.a.m as Action
import e.d.a.a.n_2 as RootAction
import e.d.a.a.w_2 as RequestTag
import e.d.a.a.y.b as Configuration
import e.d.a.c.d as Phase
import okhttp3.Request
import okhttp3.Response
import java.util.Collections
import java.util.concurrent.atomic.AtomicBoolean
import e.d.a.a.a as OpenActions
import e.d.a.a.b.l as Settings
import e.d.a.a.y.c as ConfigurationBuilder

/** The activity lifecycle hooks, in R8's order (alphabetical). */
object a {
    @JvmStatic fun e(activity: Activity) = Callback.onCreate(activity)
    @JvmStatic fun f(activity: Activity) = Callback.onDestroy(activity)
    @JvmStatic fun g(activity: Activity) = Callback.onPause(activity)
    @JvmStatic fun h(activity: Activity) = Callback.onPostCreate(activity)
    @JvmStatic fun i(activity: Activity) = Callback.onPostResume(activity)
    @JvmStatic fun j(activity: Activity) = Callback.onRestart(activity)
    @JvmStatic fun k(activity: Activity) = Callback.onResume(activity)
    @JvmStatic fun l(activity: Activity) = Callback.onStart(activity)
    @JvmStatic fun m(activity: Activity) = Callback.onStop(activity)
}

/** Callback: user actions from listeners, and the agent's start. */
object b {
    /** The kind of listener an action comes from, with the start of the action's name. */
    enum class c(val prefix: String) { Clicked("Touch on") }

    /** Set once the agent has started. */
    @JvmField val a_4 = AtomicBoolean()

    /** The agent's configuration. */
    @JvmField var c_3: Configuration = ConfigurationBuilder.a()

    /** Starts the agent with configuration. */
    @JvmStatic
    fun b(context: Context?, configuration: Configuration) {
        c_3 = configuration
        Settings.g = configuration
        Core.e_4.i_2.set(true)
        a_4.set(true)
    }

    /** A listener of type starts on view: opens the user action "Touch on <view>" on this thread. */
    @JvmStatic
    fun e(type: c, view: View?) {
        if (view == null) { OpenActions.a.get().add(Action(type.prefix)); return }
        val label = view.contentDescription ?: (view as? TextView)?.text?.takeIf { it.isNotEmpty() }
            ?: view.id.takeIf { it != View.NO_ID }?.let { runCatching { view.resources.getResourceEntryName(it) }.getOrNull() }
            ?: view.javaClass.simpleName
        OpenActions.a.get().add(Action("${type.prefix} $label"))
    }

    /** The listener of type has returned: leaves this thread's newest user action. */
    @JvmStatic
    fun g(type: c) {
        val actions = OpenActions.a.get()
        if (actions.isNotEmpty()) actions.removeAt(actions.size - 1).leave()
    }
}

/** How an OkHttp call runs. */
enum class c { execute }

/** Where a web request stands. */
enum class d { PRE_EXEC, POST_EXEC_OK, POST_EXEC_ERR }

/** The state of one web request, as its phases go by. */
open class i(
    /** How the call runs. */
    @JvmField var b_4: c,
    /** Where the request stands. */
    @JvmField var c: Phase,
    /** The response code, 0 until there is one. */
    @JvmField var d: Int
) {
    /** The response message, or the failure. */
    @JvmField var e_4: String? = null
}

/** The state of one OkHttp request. */
class h(@JvmField val i: Request?, kind: c, phase: Phase, responseCode: Int) : e.d.a.c.i(kind, phase, responseCode) {
    private var response: Response? = null

    /** The URL, of the request that was answered once there is a response. */
    fun b(): String = ((response?.request ?: i)?.url ?: "").toString()

    fun f(response: Response) {
        this.response = response
    }
}

/** Times one web request with the stand-in's WebRequestTiming, under the request tag. */
class e_2(rootAction: RootAction?, requestTag: String) {
    @JvmField var d: h? = null
    @JvmField var e_4: RequestTag? = null
    /** Set once the request has finished. */
    @JvmField var c_3 = false
    private val timing = Dynatrace.getWebRequestTiming(requestTag)

    /** Starts the timing in PRE_EXEC; any later phase finishes the request. */
    fun a(state: h) {
        if (state.c == Phase.PRE_EXEC) timing.startWebRequestTiming() else c_3 = true
    }

    /** Stops the timing with the request's URL, response code and message. */
    fun b(state: h) = timing.stopWebRequestTiming(state.b(), state.d, state.e_4)
}

/** The trackers of the requests under way. */
class g private constructor() {
    companion object {
        @JvmField val b = g()
        @JvmField val c_3: MutableMap<Request, e_2> = Collections.synchronizedMap(HashMap())
    }
}
