/*
 * Shows a view only at index 4, the last of the five tour pages.
 */
package app.dashboard.mapping

import android.view.View

object FourthItemVisibility : (Int) -> Int {
    override fun invoke(index: Int): Int {
        return if (index == 4)
            View.VISIBLE
        else
            View.GONE
    }
}
