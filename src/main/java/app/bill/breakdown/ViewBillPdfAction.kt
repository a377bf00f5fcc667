package app.bill.breakdown

import android.content.Intent
import com.solretia.weenergies.screens.billdetails.BillDetailsFragment
import com.solretia.weenergies.screens.viewbillpdf.ViewBillPdfActivity

/**
 * The bill PDF card: opens the selected bill's PDF in the app's own viewer.
 */
class ViewBillPdfAction(private val fragment: BillDetailsFragment) : () -> Unit {
    override fun invoke() {
        fragment.startActivity(Intent(fragment.requireContext(), ViewBillPdfActivity::class.java))
    }
}
