package app.main.core.account

import app.common.DashSeparatedDigits
import app.common.FormattedFieldBase

/** The formats of the account setup's number fields. */
object AccountInputFormats {
    /** An account number: up to 15 digits with a dash after the tenth. */
    val DASH_FORMATTER: FormattedFieldBase = DashSeparatedDigits
}
