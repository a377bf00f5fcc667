/*
 * Maps an account key to display text. Its nickname is wrapped by ResourceText.ofText, or
 * ResourceText.EMPTY is used when the nickname is null.
 */
package app.account.preferences

import app.common.ResourceText
import com.solretia.weenergies.models.AccountKey

internal object AccountKeyToMessageMapper : (AccountKey) -> ResourceText {
    override fun invoke(accountKey: AccountKey): ResourceText =
        accountKey.nickname?.let {
            ResourceText.ofText(
                it
            )
        } ?: ResourceText.EMPTY
}
