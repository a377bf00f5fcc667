/*
 * Keeps only accounts whose billFormatOption is NORMAL, in their original order; an empty list, or
 * one with no NORMAL accounts, gives an empty list.
 */
package app.onboarding.notifications

import com.solretia.weenergies.models.Account
import com.solretia.weenergies.models.BillFormatOptions

object NormalBillAccountFilter2 : (List<Account>) -> List<Account> {
    override fun invoke(it: List<Account>): List<Account> = it.filter { it.billFormatOption == BillFormatOptions.NORMAL }
}
