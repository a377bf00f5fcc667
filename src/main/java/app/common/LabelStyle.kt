package app.common

/** How the account setup's SSN / FEIN field takes its input (InputStep keeps one). */
typealias LabelStyle = FormattedFieldBase

/** The last four digits of the SSN / FEIN. */
val DefaultLabelStyle: LabelStyle get() = DigitsOnlyFormat

/** The full SSN / FEIN: nine digits. */
val SsnLabelStyle: LabelStyle get() = DigitsFormatter.instance
