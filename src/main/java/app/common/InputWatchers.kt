package app.common

class InputWatchers : FormattedFieldBase(
    DigitExtractor,
        insertions = listOf(
            3 to "-",
            7 to "-"
        )
){
    companion object {
        /**
         * A social security number as 123-45-6789: DigitExtractor, with dashes tied to indices
         * three and six.
         */
        val SSN = object : FormattedFieldBase(DigitExtractor, listOf(3 to "-", 6 to "-")) {}

        /** A phone number as 414-555-0123 (twelve characters). */
        val PHONE_NUMBER = InputWatchers()
        val phoneFilter get() = PHONE_NUMBER
        val phoneNumber get() = PHONE_NUMBER
        val phoneAreaCode get() = PHONE_NUMBER

        /** A stored phone number as the phone field shows it (414-555-0123); none gives "". */
        fun formatPhoneNumber(number: String?): String = PHONE_NUMBER.mask(number.orEmpty())
    }
}
