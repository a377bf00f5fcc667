/*
 * Pairs each service choice status with the account key fixed at construction, so the key stays
 * with its status.
 */
package app.servicechoice

import com.solretia.weenergies.models.AccountKey
import com.solretia.weenergies.models.ServiceChoiceStatus

class StatusWithKeyMapper(private val accountKey: AccountKey) : (ServiceChoiceStatus) -> Pair<ServiceChoiceStatus, AccountKey> by
    { status ->
        Pair(status, accountKey)
    }
