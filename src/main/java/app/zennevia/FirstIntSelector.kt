/*
 * Returns the Int argument unchanged and ignores both Unit arguments.
 */
package app.zennevia

object FirstIntSelector : (Int, Unit, Unit) -> Int {
    override fun invoke(first: Int, p2: Unit, p3: Unit): Int {
        return first
    }
}
