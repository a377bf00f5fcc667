package app.dashboard

import com.google.android.material.tabs.TabLayout
import com.solretia.weenergies.screens.dashboard.AccountSelectorFragment
import app.base.ErrorType

class TabModeBinder(private val fragment: AccountSelectorFragment) : (p.b.a<ErrorType, Boolean>) -> Unit {

    override fun invoke(it: p.b.a<ErrorType, Boolean>) {
        when (it) {
            is p.b.a.c -> {
                // True gives scrollable tabs and false gives fixed-width tabs. An error leaves the
                // current mode as it is.
                fragment.tabLayout.tabMode = if (it.i) {
                    TabLayout.MODE_SCROLLABLE
                } else {
                    TabLayout.MODE_FIXED
                }
            }
            is p.b.a.b -> {
                fragment.showError(it.i)
            }
        }
    }
}
