/*
 * Shows a view for any index above 0, so it is hidden on the first page.
 */
package app.dashboard.mapping

import android.view.View

object NonZeroVisibility : (Int) -> Int {
    override fun invoke(index: Int): Int {
        return if (index > 0)
            View.VISIBLE
        else
            View.GONE
    }
}
