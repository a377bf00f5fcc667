/*
 * FormattedFieldBase configured with SurrogateCharFilter and an empty list.
 */
package app.common

object SurrogateSanitizer : FormattedFieldBase(
        SurrogateCharFilter,
        emptyList()
)
