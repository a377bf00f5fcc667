/*
 * Pairs a string with a Boolean, in that order, as a Kotlin Pair.
 */
package app.autopay.enrollment

object StringBooleanPairFactory : (String, Boolean) -> Pair<String, Boolean> {
    override fun invoke(string: String, boolean: Boolean) = Pair(string, boolean)
}
