package app.main.core.screens.dashboard

import app.dashboard.AccountTabs
import app.dashboard.AccountTabsState

/** A tap on the account tab at [position], taken with the tabs as they are: selects that account. */
class AccountTabSelection(private val accountTabs: AccountTabs, private val position: Int) : (AccountTabsState, Int) -> Unit {
    override fun invoke(state: AccountTabsState, tabPosition: Int) = accountTabs.select(state, position)
}
