/*
 * Returns true only for counts above zero; zero and negatives give false.
 */
package app.onboarding.account

private object PositiveCountFunction : (Int) -> Boolean {
    override fun invoke(count: Int): Boolean { return count > 0 }
}
