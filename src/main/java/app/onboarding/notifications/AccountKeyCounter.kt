/*
 * Counts account keys; an empty list gives zero.
 */
package app.onboarding.notifications

import com.solretia.weenergies.models.AccountKey

object AccountKeyCounter : ((List<AccountKey>) -> Int) {
    override fun invoke(keyList: List<AccountKey>): Int = keyList.size
}
