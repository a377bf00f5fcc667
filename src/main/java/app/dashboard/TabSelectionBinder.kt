/*
 * Selects the account tab at the index carried by a successful result, or shows the error through
 * the fragment's showError.
 */
package app.dashboard

import com.solretia.weenergies.screens.dashboard.AccountSelectorFragment
import app.base.ErrorType
import arrow.core.Either
import p.b.i

class TabSelectionBinder(private val fragment: AccountSelectorFragment) : (p.b.a<ErrorType, Int>) -> Unit {

    override fun invoke(it: p.b.a<ErrorType, Int>) {
        when (it) {
            is Either.Right -> {
                // An index outside the current tabs makes getTabAt return null, so nothing
                // happens. An already selected tab is not selected again, so listeners get no
                // reselect for it.
                fragment.tabLayout.getTabAt(it.i)?.apply {
                    if (!this.isSelected) {
                        this.select()
                    }
                }
            }
            is Either.Left -> {
                fragment.showError(it.i)
            }
        }
    }

}
