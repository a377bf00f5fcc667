/*
 * Turns an Account into a ResourceText that pairs the usd_format string resource with the
 * account's amountDue, unchanged.
 */
package app.autopay.enrollment

import app.common.ResourceText
import com.solretia.weenergies.models.Account
import com.wecenergygroup.wps.R

/**
 * Creates a nicely formatted amount string
 */
object AccountAmountFormatter : Function1<Account, ResourceText> {
    override fun invoke(account: Account): ResourceText = ResourceText(
        R.string.usd_format,
        account.amountDue
    )
}
