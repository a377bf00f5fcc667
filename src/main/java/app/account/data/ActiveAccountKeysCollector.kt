/*
 * Collects the account keys of every customer not flagged isRestrictedAccess, in list order; an
 * empty list yields an empty list.
 */
package app.account.data

import com.solretia.weenergies.models.AccountKey
import com.solretia.weenergies.models.Customer

internal object ActiveAccountKeysCollector : (List<Customer>) -> List<AccountKey> {
    override fun invoke(customers: List<Customer>): List<AccountKey> {
        return customers.filterNot { it.isRestrictedAccess }.flatMap { it.accountKeys }
    }
}
