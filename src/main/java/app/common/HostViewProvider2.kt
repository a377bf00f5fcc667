/*
 * Supplies the ViewGroup to host content. With an id of 0 it uses the decorator's root view, and
 * otherwise it uses the activity's view with that id. The cast throws if the view is missing or
 * not a ViewGroup.
 */
package app.common

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.solretia.weenergies.utils.LoadingSpinnerDecorator

class HostViewProvider2(
    private val decorator: LoadingSpinnerDecorator,
    private val hostActivity: FragmentActivity,
    private val hostViewId: Int
) : () -> ViewGroup {
    override fun invoke() =
        if (hostViewId == 0) decorator.rootViewProvider() as ViewGroup
        else hostActivity.findViewById<View>(hostViewId) as ViewGroup

}
