/*
 * Function object returning the negation of its Boolean argument; NegatedResultMapper uses it.
 */
package app.overview.cards

object NegateBoolean: (Boolean) -> Boolean {
    override fun invoke(bool: Boolean) = bool.not()
}
