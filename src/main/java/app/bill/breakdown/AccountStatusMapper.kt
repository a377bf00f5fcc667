/*
 * Picks the bill's payment action. The action is hidden for any bill whose index is not 0, or when
 * a closed account has no payment amount. An MPO, or a payment amount without credits, gives
 * MAKE_PAYMENT; everything else gives MAKE_ADDITIONAL_PAYMENT.
 */
package app.bill.breakdown

import com.solretia.weenergies.models.Account
import app.ui.model.BillPaymentActionState

object AccountStatusMapper :  Function2<Account, Int, BillPaymentActionState> {
    override fun invoke(account: Account, index: Int): BillPaymentActionState = when {
        account.isClosed && !account.hasPaymentAmount || index != 0 -> BillPaymentActionState.HIDDEN
        account.hasMpo -> BillPaymentActionState.MAKE_PAYMENT
        account.hasPaymentAmount && !account.hasCredits -> BillPaymentActionState.MAKE_PAYMENT
        else -> BillPaymentActionState.MAKE_ADDITIONAL_PAYMENT
    }
}
