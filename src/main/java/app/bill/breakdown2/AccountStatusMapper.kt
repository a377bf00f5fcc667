package app.bill.breakdown2

import app.ui.model.BillPaymentActionState
import com.solretia.weenergies.models.Account

object AccountStatusMapper : Function2<Account, Int, BillPaymentActionState> {

    override fun invoke(account: Account, index: Int): BillPaymentActionState {
        // Only the most recent bill, at index 0, can offer a payment button.
        val isAllowed = index == 0
        val ctaButtonState = when {

            // closed accounts without a payment amount and all past bills get no button
            (account.isClosed && !account.hasPaymentAmount) || !isAllowed -> BillPaymentActionState.HIDDEN

            // Branch order matters: hasMpo wins over the balance and credit checks whenever the
            // button is visible.
            account.hasMpo -> BillPaymentActionState.MAKE_PAYMENT

            // a balance without credits still needs a payment
            account.hasPaymentAmount && !account.hasCredits -> BillPaymentActionState.MAKE_PAYMENT

            else -> BillPaymentActionState.MAKE_ADDITIONAL_PAYMENT
        }

        return ctaButtonState
    }
}
