/*
 * Turns a skeleton such as "yMMMd" into the locale's best matching pattern through Android's
 * DateFormat.
 */
package app.common

import android.text.format.DateFormat
import java.util.Locale

class LocalizedPatternFormatter(private val locale: Locale) : (String) -> String {
    override fun invoke(pattern: String) = DateFormat.getBestDateTimePattern(locale, pattern)!!
}
