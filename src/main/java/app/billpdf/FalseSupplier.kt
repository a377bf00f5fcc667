/*
 * Always returns false; HasValueMapper passes it along with each result.
 */
package app.billpdf

object FalseSupplier : () -> Boolean {
    override fun invoke(): Boolean = false
}
