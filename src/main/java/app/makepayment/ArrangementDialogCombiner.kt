package app.makepayment

/**
 * Whether the amount screen offers a payment arrangement: the account may set one up and the
 * arrangement feature is open.
 */
object ArrangementDialogCombiner : (Boolean, Boolean) -> Boolean {
    override fun invoke(isEligible: Boolean, isArrangementAllowed: Boolean): Boolean = isEligible && isArrangementAllowed
}
