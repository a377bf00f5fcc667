// Stand-in for a monitoring agent's lifecycle logger (com.instrumentation.agent.runtime, no
// published artifact): the same lifecycle hooks as Dynatrace's, so each hands on to the Callback
// stand-in, which logs the step through Timber.
package com.instrumentation.agent.runtime

import android.app.Activity
import com.dynatrace.android.callback.Callback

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
