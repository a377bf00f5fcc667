// Stand-in for Dynatrace OneAgent's Callback (com.dynatrace.agent:agent-android, not served): the
// hooks that Dynatrace's build step puts at the start of every Activity lifecycle method. Each logs
// the step and the activity through Timber; the display of an activity, from onCreate to
// onPostResume, is timed as a Dynatrace action, as the agent does.
package com.dynatrace.android.callback

import android.app.Activity
import com.dynatrace.android.agent.DTXAction
import com.dynatrace.android.agent.Dynatrace
import timber.log.Timber
import java.util.WeakHashMap

object Callback {
    private val displays = WeakHashMap<Activity, DTXAction>()

    @JvmStatic
    fun onCreate(activity: Activity) {
        log(activity, "onCreate")
        displays[activity] = Dynatrace.enterAction("Display ${activity.javaClass.simpleName}")
    }

    @JvmStatic
    fun onStart(activity: Activity) = log(activity, "onStart")

    @JvmStatic
    fun onRestart(activity: Activity) = log(activity, "onRestart")

    @JvmStatic
    fun onResume(activity: Activity) = log(activity, "onResume")

    @JvmStatic
    fun onPause(activity: Activity) = log(activity, "onPause")

    @JvmStatic
    fun onPostCreate(activity: Activity) = log(activity, "onPostCreate")

    @JvmStatic
    fun onPostResume(activity: Activity) {
        log(activity, "onPostResume")
        displays.remove(activity)?.leaveAction()
    }

    @JvmStatic
    fun onStop(activity: Activity) = log(activity, "onStop")

    @JvmStatic
    fun onDestroy(activity: Activity) {
        log(activity, "onDestroy")
        displays.remove(activity)?.leaveAction()
    }

    private fun log(activity: Activity, step: String) = Timber.d("%s.%s", activity.javaClass.simpleName, step)
}
