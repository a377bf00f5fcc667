/*
 * Collects the account keys of every customer not flagged isRestrictedAccess. A customer whose
 * contracts are null contributes no keys.
 */
package app.servicechoice

import com.solretia.weenergies.models.AccountKey
import com.solretia.weenergies.models.Customer

object CustomerAccountKeysExtractor : (List<Customer>) -> List<AccountKey> by
    { customers ->
        customers
            .filterNot { it.isRestrictedAccess }
            .flatMap { it.contracts.orEmpty() }
    }
