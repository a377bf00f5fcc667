/*
 * Returns a new list where the item at the given index is replaced by the held item with
 * hasNickname false. An out-of-range index changes nothing.
 */
package app.onboarding.account

class NicknameItemReplacer(private val currentAccountNicknameItem: AccountNicknameListItem) : (List<AccountNicknameListItem>, Int) -> List<AccountNicknameListItem> {
    override fun invoke(currentList: List<AccountNicknameListItem>, index: Int): List<AccountNicknameListItem> {
        return currentList.mapIndexed { listItemIndex, it ->
            if (listItemIndex == index) currentAccountNicknameItem.copy(hasNickname = false) else it
        }
    }
}
