/*
 * Returns true exactly when the given AccountKey is not null.
 */
package app.account.data

import com.solretia.weenergies.models.AccountKey

internal object NonNullKeyPredicate : (AccountKey?) -> Boolean {
    override fun invoke(key: AccountKey?): Boolean {
        return key != null
    }
}
