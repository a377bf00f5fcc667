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
    }
}
