/*
 * Reports whether at least one of three boolean inputs is true.
 */
package app.bill.breakdown

object AnyTrueFunction : Function3<Boolean, Boolean, Boolean, Boolean> {
    override fun invoke(p1: Boolean, p2: Boolean, p3: Boolean): Boolean =
        p1 || p2 || p3
}
