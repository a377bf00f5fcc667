/*
 * Extracts the possibly null online profile id from an account keys response.
 */
package account.repository

import com.solretia.weenergies.models.AccountKeysResponse

object AccountKeysToIdMapper : (AccountKeysResponse) -> Int? {
    override fun invoke(it: AccountKeysResponse): Int? = it.onlineProfileId
}
