/*
 * Handles keyboard actions on the other-amount field: on Done it sends the typed text as an
 * OTHER_AMOUNT payment amount and asks for the dialog to close.
 */
package app.autopay.enrollment

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import app.makepayment.PaymentAmountType
import com.solretia.weenergies.screens.paymentoptions.autopay.PaymentAmountChooserDialogFragment

internal class AmountEditorActionListener(private val f: PaymentAmountChooserDialogFragment) : TextView.OnEditorActionListener {
    /**
     * Returns true for every action, so the event is consumed even when it is not Done.
     */
    override fun onEditorAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean = true.also {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            f.viewModel.setPaymentAmount(f.otherAmountEditText.text.toString(), PaymentAmountType.OTHER_AMOUNT, dismissDialog = true)
        }
    }
}
