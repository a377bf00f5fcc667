/*
 * Lists each tab item's displayName, in input order, for use by AccountTabNamesMapper.
 */
package app.dashboard

internal object AccountKeyNamesMapper : (List<AccountSelectorTabItem>) -> (List<String>) {
    override fun invoke(selectorItems: List<AccountSelectorTabItem>): List<String> =
        selectorItems.map(AccountSelectorTabItem::displayName)
}
