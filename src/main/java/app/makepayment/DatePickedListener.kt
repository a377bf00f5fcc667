/*
 * Turns a date picked in the dialog into the view model's otherDate and then republishes the view
 * model state.
 */
package app.makepayment

import android.app.DatePickerDialog
import android.widget.DatePicker
import com.solretia.weenergies.screens.makepayment.SelectPaymentDateActivity
import org.threeten.bp.LocalDate

class DatePickedListener(val activity: SelectPaymentDateActivity): DatePickerDialog.OnDateSetListener {
    override fun onDateSet(picker: DatePicker?, year: Int, month: Int, day: Int) {
        with(activity.viewModel) {
            // DatePicker months run 0 to 11 while LocalDate.of expects 1 to 12, so a picker month
            // of 2 becomes month 3.
            otherDate = LocalDate.of(year, month + 1, day)
            publishState()
        }
    }
}
