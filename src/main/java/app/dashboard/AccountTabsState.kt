/*
 * Holds the account keys, the selected key's index and the scroll and indicator flags that
 * AccountKeysMapper and SelectedKeyIndexMapper read.
 */
package app.dashboard

import com.solretia.weenergies.models.AccountKey

data class AccountTabsState(
    val accountKeys: List<AccountKey>,
    val selectedKeyIndex: Int,
    val shouldScroll: Boolean,
    val shouldShowIndicator: Boolean
)
