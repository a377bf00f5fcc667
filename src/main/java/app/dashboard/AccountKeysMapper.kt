/*
 * Builds the account selector tabs from an account tabs result. A success becomes one tab item per
 * account key, holding its label, the key as its id, the scroll flag, whether the label was
 * shortened and whether it is the selected key. A network error becomes a no-internet error
 * result, and any other error becomes a general error result.
 */
package app.dashboard

import app.account.domain.DataError
import app.base.ErrorType
import app.base.UiModelResults
import io.reactivex.functions.Function
import arrow.core.Either
import p.b.i
import app.base.uiModelSuccess

internal object AccountKeysMapper :
    Function<p.b.a<DataError, AccountTabsState>, p.b.a<ErrorType, List<AccountSelectorTabItem>>> {
    override fun apply(result: p.b.a<DataError, AccountTabsState>): p.b.a<ErrorType, List<AccountSelectorTabItem>> {
        return when (result) {
            is Either.Right -> {
                val accountTabsState = result.i
                val accountKeys = accountTabsState.accountKeys
                // The selected key is looked up once by index, before the loop, and every item is
                // marked selected by comparing its account key with that one key.
                val selectedKey = accountKeys.getOrNull(accountTabsState.selectedKeyIndex)
                // A nickname that is null or blank falls back to compressedServiceAddress, so a
                // nickname of only spaces shows the address. With scrolling on, a 25-character
                // label becomes its first 20 characters and isTruncated is true; with scrolling
                // off, the same label stays whole.
                val mappedAccountKeys = accountKeys.map { accountKey ->
                    val displayText = (!accountKey.nickname.isNullOrBlank())
                        .takeIf { it }?.let { accountKey.nickname } ?: accountKey.compressedServiceAddress

                    // Long names are cut to 20 characters when the tabs scroll
                    val shouldSizeText = accountTabsState.shouldScroll && displayText.length > 20
                    AccountSelectorTabItem(
                        displayName = if (shouldSizeText) displayText.substring(
                            0,
                            20
                        ) else displayText,
                        id = accountKey.accountKey,
                        isScrollable = accountTabsState.shouldScroll,
                        isTruncated = shouldSizeText,
                        isSelected = accountKey.accountKey == selectedKey!!.accountKey
                    )
                }
                mappedAccountKeys.uiModelSuccess
            }
            is Either.Left -> when (result.i) {
                is DataError.NetworkError -> UiModelResults.toErrorResult(ErrorType.NoInternetConnectionError)
                else -> UiModelResults.toErrorResult(ErrorType.GeneralError)
            }
        }
    }
}
