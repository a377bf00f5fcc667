package app.monitoring

import android.app.Activity
import com.dynatrace.android.callback.Callback

/**
 * The activity lifecycle hooks of the app's monitoring, the same steps as Dynatrace's hooks: each
 * hands on to Callback, which logs the step.
 */
object ActivityLifecycleLogger {
    @JvmStatic
    fun onCreate(activity: Activity) = Callback.onCreate(activity)

    @JvmStatic
    fun onStart(activity: Activity) = Callback.onStart(activity)

    @JvmStatic
    fun onRestart(activity: Activity) = Callback.onRestart(activity)

    @JvmStatic
    fun onResume(activity: Activity) = Callback.onResume(activity)

    @JvmStatic
    fun onPause(activity: Activity) = Callback.onPause(activity)

    @JvmStatic
    fun onPostCreate(activity: Activity) = Callback.onPostCreate(activity)

    @JvmStatic
    fun onPostResume(activity: Activity) = Callback.onPostResume(activity)

    @JvmStatic
    fun onStop(activity: Activity) = Callback.onStop(activity)

    @JvmStatic
    fun onDestroy(activity: Activity) = Callback.onDestroy(activity)
}
