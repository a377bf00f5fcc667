/*
 * Counts only digits: the length step needs exactly 4 and the full SSN step 9, so "12-34" passes
 * the first.
 */
package app.onboarding.account

object AccountNumberLengthValidator : (VerificationStep, String) -> Boolean {
    override fun invoke(mode: VerificationStep, number: String): Boolean {
        val c = when (mode) {
            is AccountNumberLengthStep -> 4
            is FullSsnStep -> 9
        }

        return number.filter { it.isDigit() }.length == c
    }
}
