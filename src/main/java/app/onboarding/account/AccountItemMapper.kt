/*
 * Builds sorted nickname list items from the account keys whose account name matches the view
 * model's selected name. For each item it decides whether the primary checkbox shows and whether
 * it starts checked.
 */
package app.onboarding.account

import app.analytics.getAccountNumber
import com.solretia.weenergies.models.AccountKey

class AccountItemMapper(private val accountListMapper: AccountListMapper) : Function1<List<AccountKey>, List<AccountNicknameListItem>> {
    override fun invoke(accountKeys: List<AccountKey>): List<AccountNicknameListItem> {
        val filteredList = accountKeys.filter {
            it.accountName == accountListMapper.viewModel.selectedAccountName
        }

        // The checkbox shows when coming from settings or when at least two keys match; a single
        // match outside settings hides it.
        val shouldShowPrimaryAccountCheckbox = accountListMapper.viewModel.isFromSettings || filteredList.size >= 2

        return filteredList.indices.map {
            val account = filteredList[it]
            val isChecked = when {
                accountListMapper.viewModel.isFromSettings -> account.isPrimary
                // Outside settings with several matches, the first filtered key is checked. For
                // example, three matches give true, false, false, set before sorting.
                shouldShowPrimaryAccountCheckbox -> it == 0
                else -> account.isPrimary
            }
            AccountNicknameListItem(
                account.accountKey,
                account.nickname.orEmpty(),
                account.displayServiceAddress,
                getAccountNumber(account.accountNumber),
                isChecked,
                shouldShowPrimaryAccountCheckbox,
                !account.nickname.isNullOrEmpty()
            )
        }.sortedWith(ItemNumberComparator<AccountNicknameListItem>())
    }
}
