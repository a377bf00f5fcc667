/*
 * Returns the logical inverse of one boolean, so true becomes false.
 */
package app.bill.breakdown

object NegateFunction : Function1<Boolean, Boolean> {
    override fun invoke(p1: Boolean): Boolean = !p1
}
