/*
 * Switches the account tab strip between modes from a Boolean result: true gives MODE_SCROLLABLE
 * and false gives MODE_FIXED. An ErrorType result is shown through the fragment's showError
 * instead.
 */
package app.dashboard

import com.google.android.material.tabs.TabLayout
import com.solretia.weenergies.screens.dashboard.AccountSelectorFragment
import app.base.ErrorType
import arrow.core.Either
import p.b.i

class TabModeBinder(private val fragment: AccountSelectorFragment) : (p.b.a<ErrorType, Boolean>) -> Unit {

    override fun invoke(it: p.b.a<ErrorType, Boolean>) {
        when (it) {
            is Either.Right -> {
                fragment.tabLayout.tabMode = if (it.i) {
                    TabLayout.MODE_SCROLLABLE
                } else {
                    TabLayout.MODE_FIXED
                }
            }
            is Either.Left -> {
                fragment.showError(it.i)
            }
        }
    }
}
