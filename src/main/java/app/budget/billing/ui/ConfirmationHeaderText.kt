/*
 * Builds the confirmation header for an account, using the nickname when it is not null and
 * otherwise the display address.
 */
package app.budget.billing.ui

import app.common.ResourceText
import com.solretia.weenergies.models.Account
import com.wecenergygroup.wps.R

object ConfirmationHeaderText: (Account) -> ResourceText {
    override fun invoke(account: Account): ResourceText {
        return ResourceText(
            R.string.budget_billing_confirmation_header,
            account.nickname ?: account.displayAddress
        )
    }
}
