/*
 * Checks the input formatters on examples. Names keep only letters and name punctuation. Digit
 * fields drop separators and keep at most nine digits. Social security numbers are grouped 3-2-4.
 * A date skeleton is first localized, then formatted.
 */
package app.common

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.threeten.bp.LocalDate
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class FieldFormattingTest {

    @Test
    fun namesKeepLettersAndNamePunctuationOnly() {
        // The digit 3 is dropped, while the apostrophe and spaces are kept.
        assertEquals("O'Neil rd", NameSanitizer.mask("O'Neil 3rd"))
    }

    @Test
    fun digitsAreStrippedOfSeparatorsAndCutToNine() {
        // Ten digits arrive and only the first nine remain.
        assertEquals("123456789", DigitsFormatter.instance.mask("12-34-56-78-90"))
    }

    @Test
    fun socialSecurityNumbersGroupThreeTwoFour() {
        assertEquals("123-45-6789", InputWatchers.SSN.mask("123456789"))
    }

    @Test
    fun dateSkeletonIsLocalizedBeforeFormatting() {
        val formatter = DateFormatter(Locale.US)
        // The skeleton yMMMd localizes under US to a pattern that gives "Mar 5, 2024".
        assertEquals("Mar 5, 2024", formatter.formatLocalDate(LocalDate.of(2024, 3, 5), "yMMMd"))
    }
}
