/*
 * True only for counts of 1 or more; zero and negative counts give false.
 */
package app.onboarding.notifications

internal object PositiveCountPredicate : (Int) -> Boolean {
    override fun invoke(it: Int): Boolean = it > 0
}
