package app.dashboard.mapping

import app.dashboard.NavigationItem
import com.solretia.weenergies.models.Account

object AccountNavigationPairFactory : (Account, NavigationItem) -> Pair<Account, NavigationItem> {
    /**
     * Account comes first and navigation item second, and nothing is validated or transformed.
     */
    override fun invoke(account: Account, navigationItem: NavigationItem): Pair<Account, NavigationItem> =
            Pair(account, navigationItem)
}
