package app.onboarding.notifications

import com.solretia.weenergies.models.Account
import com.solretia.weenergies.models.BillFormatOptions

import java.util.ArrayList

/**
 * Returns a new list holding only the accounts whose billFormatOption is NORMAL, in input order;
 * an empty input or no matches gives an empty list.
 */
object NormalBillAccountFilter : (List<Account>) -> List<Account> {
    override fun invoke(accounts: List<Account>): List<Account> {
        val filteredList = ArrayList<Account>()
        accounts.forEach { account ->
            if (account.billFormatOption == BillFormatOptions.NORMAL) {
                filteredList.add(account)
            }
        }
        return filteredList
    }
}
