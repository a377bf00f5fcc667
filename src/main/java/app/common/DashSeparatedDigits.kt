/*
 * Formats free text as a digit-only field by passing a digit filter and a separator spec to
 * FormattedFieldBase.
 */
package app.common

import app.analytics.CollectionUtils

object DashSeparatedDigits : FormattedFieldBase(
    DigitsOnly,
    CollectionUtils.separators(10 to "-")
) {
    private object DigitsOnly : (CharSequence) -> String {
        /**
         * Keeps only digit characters and then truncates to 15, so "12a-34" becomes "1234".
         */
        override fun invoke(p1: CharSequence): String = buildString {
            p1.forEach {
                if (it.isDigit()) {
                    append(it)
                }
            }
        }.take(15)
    }
}
