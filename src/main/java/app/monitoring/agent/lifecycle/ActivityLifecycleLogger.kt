package app.monitoring.agent.lifecycle

import android.app.Activity
import com.dynatrace.android.callback.Callback

/**
 * The activity lifecycle hooks of the app's monitoring, the same steps as Dynatrace's hooks: each
 * hands on to Callback, which logs the step.
 */
object ActivityLifecycleLogger {
    @JvmStatic
    fun logOnCreate(activity: Activity) = Callback.onCreate(activity)

    @JvmStatic
    fun logOnStart(activity: Activity) = Callback.onStart(activity)

    @JvmStatic
    fun logOnRestart(activity: Activity) = Callback.onRestart(activity)

    @JvmStatic
    fun logOnResume(activity: Activity) = Callback.onResume(activity)

    @JvmStatic
    fun logOnPause(activity: Activity) = Callback.onPause(activity)

    @JvmStatic
    fun logOnPostCreate(activity: Activity) = Callback.onPostCreate(activity)

    @JvmStatic
    fun logOnPostResume(activity: Activity) = Callback.onPostResume(activity)

    @JvmStatic
    fun logOnStop(activity: Activity) = Callback.onStop(activity)

    @JvmStatic
    fun logOnDestroy(activity: Activity) = Callback.onDestroy(activity)
}
