/*
 * Reports whether the account's customer is restricted; a customer missing from the list also
 * yields true, and with duplicate ids the first match decides.
 */
package app.account.data

import com.solretia.weenergies.models.Account
import com.solretia.weenergies.models.Customer

internal object CustomerDisabledCheck : (Account, List<Customer>) -> Boolean {
    override fun invoke(account: Account, customers: List<Customer>): Boolean {
        return customers.find { it.customerId == account.customerId }?.isRestrictedAccess ?: true
    }
}
