package app.core.common.ui.makepayment

import app.makepayment.SubmitPaymentDateAction
import com.solretia.weenergies.screens.makepayment.MakePaymentActivity

/**
 * The payment date card's click: opens the date choice with the due date and the chosen date (SubmitPaymentDateAction).
 */
class PaymentDateClickAction(activity: MakePaymentActivity) : () -> Unit by SubmitPaymentDateAction(activity)
