/*
 * Measures a dollar amount formatted with grouping and two decimals, e.g. 1234.5 gives
 * "$1,234.50", length nine.
 */
package app.makepayment

object CurrencyFormatLength : Function1<Double, Int> {
    override fun invoke(amount: Double): Int {
        return "$%,1.2f".format(amount).length
    }
}
