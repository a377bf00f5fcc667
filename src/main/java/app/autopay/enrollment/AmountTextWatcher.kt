/*
 * Defers live amount updates until the user first edits the field; that edit adds one inner
 * watcher, which then sends the text as an OTHER_AMOUNT value on each later change, keeping the
 * dialog open.
 */
package app.autopay.enrollment

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import app.makepayment.PaymentAmountType
import com.solretia.weenergies.screens.paymentoptions.autopay.PaymentAmountChooserDialogFragment

internal class AmountTextWatcher(private val editText: EditText, private val f: PaymentAmountChooserDialogFragment) : TextWatcher {
    private var innerWatcherAdded = false

    // The first completed edit registers a further watcher that pushes the typed amount without saving it
    override fun afterTextChanged(s: Editable) {
        // The flag keeps this to a single inner watcher; without it each edit would register
        // another and send the amount once per watcher.
        if (innerWatcherAdded) return
        innerWatcherAdded = true
        editText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) { }
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) { }
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // The edit that caused registration is not sent; only later changes reach the view
                // model.
                f.viewModel.setPaymentAmount(f.otherAmountEditText.text.toString(), PaymentAmountType.OTHER_AMOUNT, dismissDialog = false)
            }
        })
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) { }
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) { }
}
