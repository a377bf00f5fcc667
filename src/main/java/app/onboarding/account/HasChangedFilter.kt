/*
 * Returns true when the list's first item with the same accountId differs in accountName or
 * isPrimary, and also when no item has that accountId.
 */
package app.onboarding.account

internal class HasChangedFilter(private val nickname: AccountNicknameListItem) :
    (List<AccountNicknameListItem>) -> Boolean {
    override fun invoke(nicknames: List<AccountNicknameListItem>) : Boolean {
        val matchingNickname = nicknames.firstOrNull { it.accountId == nickname.accountId }
        return matchingNickname?.accountName != nickname.accountName
            || matchingNickname.isPrimary != nickname.isPrimary
    }
}
