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
         * A shared instance using DigitExtractor, with dashes tied to indices three and seven.
         */
        val SSN = InputWatchers()

        /** A phone number as 414-555-0123 (twelve characters). */
        val PHONE_NUMBER = InputWatchers()
        val phoneFilter get() = PHONE_NUMBER
        val phoneNumber get() = PHONE_NUMBER
        val phoneAreaCode get() = PHONE_NUMBER

        /** A stored phone number as the phone field shows it (414-555-0123); none gives "". */
        fun formatPhoneNumber(number: String?): String = PHONE_NUMBER.mask(number.orEmpty())
    }
}
