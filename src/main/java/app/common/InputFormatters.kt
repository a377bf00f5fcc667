/*
 * Builds a FormattedFieldBase from PhoneDigitExtractor with insertions at indices 0, 4, 5 and 9.
 * US_PHONE is one shared instance.
 */
package app.common

class InputFormatters : FormattedFieldBase(
    PhoneDigitExtractor,
    insertions = listOf(
                0 to "(",
                4 to ")",
                5 to " ",
                9 to "-"
            )

){
    companion object {
        val US_PHONE = InputFormatters()
    }
}
