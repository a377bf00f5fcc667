/*
 * Shows a confirmation dialog on the dashboard activity when invoked.
 */
package app.dashboard

import app.chart.ConfirmDialogFragment
import com.solretia.weenergies.screens.dashboard.DashboardActivity

class ShowDialogAction(
    val activity: DashboardActivity,
    val dialog: ConfirmDialogFragment
) : () -> Unit {
    override fun invoke() {
        // Passing null shows the fragment without a tag.
        dialog.show(activity.supportFragmentManager, null)
    }
}
