package app.core.common.ui.makepayment

import app.makepayment.PaymentSetupAction
import com.solretia.weenergies.screens.makepayment.MakePaymentActivity

/**
 * The submit button's click: pays with the chosen method (PaymentSetupAction).
 */
class SubmitPaymentAction(activity: MakePaymentActivity) : () -> Unit by PaymentSetupAction(activity)
