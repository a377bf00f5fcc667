package app.common

/** How the account setup input step labels its number field (InputStep keeps one). */
sealed class LabelStyle

/** The plain label of the last-4 and account-number steps. */
object DefaultLabelStyle : LabelStyle()

/** The label of the full SSN / FEIN step. */
object SsnLabelStyle : LabelStyle()
