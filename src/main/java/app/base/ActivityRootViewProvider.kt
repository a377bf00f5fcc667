/*
 * Looks up the activity's android.R.id.content view on every call.
 */
package app.base

import android.app.Activity
import android.view.View

class ActivityRootViewProvider(private val activity: Activity) : () -> View {
    override fun invoke() = activity.findViewById<View>(android.R.id.content)
}
