/*
 * Builds confirmation body text from the confirmation body string resource, passing the date first
 * and the email second as arguments.
 */
package app.budget.billing.ui

import app.common.ResourceText
import com.wecenergygroup.wps.R

object ConfirmationBodyText : (String, String) -> ResourceText {
    override fun invoke(date: String, email: String): ResourceText {
        return ResourceText(
            R.string.budget_billing_confirmation_body,
            date,
            email
        )
    }
}
