/*
 * True only when not entitled but payment shows, so (false, true) gives true.
 */
package app.bill.breakdown

object InverseAndFunction : (Boolean, Boolean) -> Boolean {
    override fun invoke(isEntitled: Boolean, showsPayment: Boolean): Boolean {
        return !isEntitled && showsPayment
    }
}
