/*
 * Pairs an account with a bottom-navigation tab; the tour view model lifts it to combine its two
 * streams.
 */
package app.dashboard.mapping

import app.dashboard.BottomNavTab
import com.solretia.weenergies.models.Account

object AccountNavigationPairFactory : (Account, BottomNavTab) -> Pair<Account, BottomNavTab> {
    override fun invoke(account: Account, navigationItem: BottomNavTab): Pair<Account, BottomNavTab> =
            Pair(account, navigationItem)
}
