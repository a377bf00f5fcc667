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
    }
}
