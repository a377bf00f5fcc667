/*
 * Accepts a Boolean and returns Unit without reading or acting on it.
 */
package app.autopay.enrollment

object BooleanIgnoreAction : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) { /* do nothing */ }
}
