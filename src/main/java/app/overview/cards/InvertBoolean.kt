/*
 * Function object returning the logical negation of its Boolean argument.
 */
package app.overview.cards

object InvertBoolean: (Boolean) -> Boolean {
    override fun invoke(bool: Boolean) = bool.not()
}
