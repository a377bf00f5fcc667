package app.onboarding.account

// The full SSN step always passes; otherwise the input needs exactly 15 digits.
object AccountNumberValidator : (VerificationStep, String) -> Boolean {
    override fun invoke(mode: VerificationStep, number: String): Boolean {
        var b = false
        // Non-digits are dropped before counting, so dashes or spaces in the input do not matter.
        if ((mode is FullSsnStep) || number.filter { it.isDigit() }.length == 15) {
            b = true
        }
        return b
    }
}
