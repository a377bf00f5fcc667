package app.core.common.ui.makepayment

import app.makepayment.PaymentMethodLoadAction
import com.solretia.weenergies.screens.makepayment.MakePaymentActivity

/**
 * The convenience fee tooltip's click: explains the fee of the chosen card or Google Pay method (PaymentMethodLoadAction).
 */
class ConvenienceFeeTooltipClickAction(activity: MakePaymentActivity) : () -> Unit by PaymentMethodLoadAction(activity)
