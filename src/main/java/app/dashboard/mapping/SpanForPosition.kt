/*
 * Gives the span size for a grid position.
 */
package app.dashboard.mapping

object SpanForPosition : (Int) -> Int {
    override fun invoke(position: Int) = when {
        // Positions below 4, negative ones included, get 0. Position 4 and above gets 8, so 3
        // gives 0 and 4 gives 8.
        position < 4 -> 0
        else -> 8
    }
}
