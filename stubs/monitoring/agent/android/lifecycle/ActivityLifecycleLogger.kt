// Stand-in for a monitoring agent's lifecycle logger (monitoring.agent.android.lifecycle, no
// published artifact): the same lifecycle hooks as Dynatrace's, so each hands on to the Callback
// stand-in, which logs the step through Timber.
package monitoring.agent.android.lifecycle

import android.app.Activity
import com.dynatrace.android.callback.Callback

object ActivityLifecycleLogger {
    @JvmStatic
    fun onActivityCreate(activity: Activity) = Callback.onCreate(activity)

    @JvmStatic
    fun onActivityStart(activity: Activity) = Callback.onStart(activity)

    @JvmStatic
    fun onActivityRestart(activity: Activity) = Callback.onRestart(activity)

    @JvmStatic
    fun onActivityResume(activity: Activity) = Callback.onResume(activity)

    @JvmStatic
    fun onActivityPause(activity: Activity) = Callback.onPause(activity)

    @JvmStatic
    fun onActivityPostCreate(activity: Activity) = Callback.onPostCreate(activity)

    @JvmStatic
    fun onActivityPostResume(activity: Activity) = Callback.onPostResume(activity)

    @JvmStatic
    fun onActivityStop(activity: Activity) = Callback.onStop(activity)

    @JvmStatic
    fun onActivityDestroy(activity: Activity) = Callback.onDestroy(activity)
}
