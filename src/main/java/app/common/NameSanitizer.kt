/*
 * FormattedFieldBase configured with NameCharFilter and an empty list.
 */
package app.common

object NameSanitizer : FormattedFieldBase(
        NameCharFilter,
        emptyList()
)
