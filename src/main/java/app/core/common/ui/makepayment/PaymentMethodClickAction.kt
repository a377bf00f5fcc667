package app.core.common.ui.makepayment

import app.makepayment.LoadPaymentStateAction
import com.solretia.weenergies.screens.makepayment.MakePaymentActivity

/**
 * The payment method card's click: opens the method choice, or adds a method when there is none (LoadPaymentStateAction).
 */
class PaymentMethodClickAction(activity: MakePaymentActivity) : () -> Unit by LoadPaymentStateAction(activity)
