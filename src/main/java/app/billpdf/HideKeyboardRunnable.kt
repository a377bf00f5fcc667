/*
 * When run, hides the soft keyboard for the ViewBillPdfActivity, using the window token of the
 * activity's content root view.
 */
package app.billpdf

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.solretia.weenergies.screens.viewbillpdf.ViewBillPdfActivity

class HideKeyboardRunnable(val activity: ViewBillPdfActivity) : Runnable {
    override fun run() {
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        val view = activity.findViewById<View>(android.R.id.content)
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
