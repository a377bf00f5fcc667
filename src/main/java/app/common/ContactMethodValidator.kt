package app.common

/** Contact details as the service plan's contact step sends them. */
object ContactMethodValidator {
    /** A typed phone number in the phone field's form (414-555-0123). */
    fun formatPhone(number: String): String = InputWatchers.formatPhoneNumber(number)
}
