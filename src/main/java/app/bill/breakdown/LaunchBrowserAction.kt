package app.bill.breakdown

import com.solretia.weenergies.screens.billdetails.BillDetailsFragment

/**
 * The bill inserts card: asks first, in the leave-app dialog, whether to open the inserts page
 * outside the app; its positive answer requests the page.
 */
class LaunchBrowserAction(private val fragment: BillDetailsFragment) : () -> Unit {
    override fun invoke() {
        fragment.leaveAppDialog.show(fragment.childFragmentManager, null)
    }
}
