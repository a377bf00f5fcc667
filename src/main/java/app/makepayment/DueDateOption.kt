/*
 * Lists the three payment date choices, each tied to the string resource used as its label.
 */
package app.makepayment

import androidx.annotation.StringRes
import com.wecenergygroup.wps.R

enum class DueDateOption(@StringRes val resourceId: Int) {
    TODAY(R.string.make_payment_date_option_today),
    DUE_DATE(R.string.make_payment_date_option_due_date),
    OTHER_DATE(R.string.make_payment_date_option_other_date)
}
