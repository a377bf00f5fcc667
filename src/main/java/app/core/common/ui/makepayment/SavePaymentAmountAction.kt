package app.core.common.ui.makepayment

import app.makepayment.OtherAmountClickAction
import com.solretia.weenergies.screens.makepayment.SetPaymentAmountActivity

/**
 * The amount screen's save: checks the chosen amount (the entered one for "other amount") against
 * the amount rules and hands it back, or shows the rule it broke (OtherAmountClickAction).
 */
class SavePaymentAmountAction(activity: SetPaymentAmountActivity) : () -> Unit by OtherAmountClickAction(activity)
