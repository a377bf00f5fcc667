/*
 * Turns typed text into a two-decimal amount grouped in the US style by keeping only its digits
 * and reading them as cents. FormattedFieldBase receives this stripper along with a "$" insertion
 * at position 0.
 */
package app.common

import app.analytics.CollectionUtils
import java.util.Locale

object CurrencyFormat : FormattedFieldBase(
    stripper = CurrencyFormatFunction,
    insertions = CollectionUtils.mapOf(0 to "$")
) {
    object CurrencyFormatFunction : (CharSequence)->String {
        override fun invoke(s: CharSequence): String = when {
            s.isNotEmpty() -> {
                val sb = StringBuilder()
                for (i in 0 until s.length) {
                    val ch = s[i]
                    if (Character.isDigit(ch)) {
                        sb.append(ch)
                    }
                }
                // The digits count as cents: "1234a56" keeps 123456, which gives 1234.56 and
                // "1,234.56". Text with no digits gives "0.00".
                val float = if (sb.isNotEmpty()) {
                    sb.toString().toFloat() / 100
                } else {
                    0f
                }
                "%,1.2f".format(Locale.US, float)
            }
            else -> ""
        }
    }
}
