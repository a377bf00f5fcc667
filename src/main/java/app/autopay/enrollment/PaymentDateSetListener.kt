/*
 * Applies a date picked in the payment date dialog: stores it as the view model's selectedDate,
 * emits it as an OTHER_DATE PaymentDate, then emits unitResult on the account results event.
 */
package app.autopay.enrollment

import android.app.DatePickerDialog
import android.widget.DatePicker
import app.base.unitResult
import app.makepayment.PaymentDate
import app.makepayment.PaymentDateOption
import com.solretia.weenergies.screens.paymentoptions.autopay.PaymentDateChooserDialogFragment
import org.threeten.bp.LocalDate
import p.b.a
import arrow.core.Either

internal class PaymentDateSetListener(private val f: PaymentDateChooserDialogFragment) : DatePickerDialog.OnDateSetListener {
    override fun onDateSet(view: DatePicker?, year: Int, monthOfYear: Int, dayOfMonth: Int) {
        f.viewModel.let { vm ->
            // DatePicker months are zero-based
            LocalDate.of(year, monthOfYear + 1, dayOfMonth).also {
                // The date is stored before either emission, so it is already set when those
                // subjects emit; LocalDate.of throws for an impossible day, leaving the view model
                // unchanged.
                vm.selectedDate = it
                it?.let { date ->
                    vm.paymentDateSubject.onNext(
                        Either.Right(PaymentDate(date, PaymentDateOption.OTHER_DATE))
                    )
                    vm.events.accountResults.onNext(unitResult)
                }
            }
        }
    }
}
