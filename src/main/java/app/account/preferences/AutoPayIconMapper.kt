/*
 * Picks an account's label icon: the enrolled drawable when the account is on budget billing,
 * otherwise the not-enrolled one.
 */
package app.account.preferences

import com.solretia.weenergies.models.Account
import com.wecenergygroup.wps.R

object AutoPayIconMapper : (Account) -> Int {
    override fun invoke(account: Account) =
        if (account.isOnBudgetBilling) R.drawable.ic_label_enrolled
        else R.drawable.ic_label_not_enrolled
}
