package app.common

/** The formats a text field can filter its input through. */
object InputFilters {
    /** Keeps the input as typed. */
    val DEFAULT: FormattedFieldBase = object : FormattedFieldBase({ it.toString() }, emptyList()) {}
}
