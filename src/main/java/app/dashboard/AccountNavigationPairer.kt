/*
 * Combines an account and a bottom tab into a Pair in the (Account, BottomNavTab) order that
 * AccountNavigationItemsMapper reads as first and second.
 */
package app.dashboard

import com.solretia.weenergies.models.Account

object AccountNavigationPairer : (Account, BottomNavTab) -> Pair<Account, BottomNavTab> {

    override fun invoke(account: Account, navigationItem: BottomNavTab): Pair<Account, BottomNavTab> {
        return Pair(account, navigationItem)
    }

}
