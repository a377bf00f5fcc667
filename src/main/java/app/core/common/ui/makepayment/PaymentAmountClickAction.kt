package app.core.common.ui.makepayment

import app.makepayment.SubmitPaymentLambda
import com.solretia.weenergies.screens.makepayment.MakePaymentActivity

/**
 * The payment amount card's click: opens the amount choice with the account's amounts (SubmitPaymentLambda).
 */
class PaymentAmountClickAction(activity: MakePaymentActivity) : () -> Unit by SubmitPaymentLambda(activity)
