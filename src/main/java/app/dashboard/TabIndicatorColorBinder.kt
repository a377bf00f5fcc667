/*
 * Colors the selected-tab indicator of the account selector from a Boolean result: true uses the
 * brand primary color and false a transparent one, which hides the indicator. An ErrorType result
 * goes to the fragment's showError instead.
 */
package app.dashboard

import androidx.core.content.ContextCompat
import com.solretia.weenergies.screens.dashboard.AccountSelectorFragment
import com.wecenergygroup.wps.R
import app.base.ErrorType
import arrow.core.Either
import p.b.i

class TabIndicatorColorBinder(private val fragment: AccountSelectorFragment) : (p.b.a<ErrorType, Boolean>) -> Unit {

    override fun invoke(it: p.b.a<ErrorType, Boolean>) {
        when (it) {
            is Either.Right -> {
                // The color is resolved through the fragment's context, so this must run while the
                // fragment is attached, since requireContext throws otherwise.
                fragment.tabLayout.setSelectedTabIndicatorColor(
                        ContextCompat.getColor(
                                fragment.requireContext(),
                                if (it.i) {
                                    R.color.brand_primary
                                } else {
                                    R.color.transparent
                                }
                        )
                )
            }
            is Either.Left -> {
                fragment.showError(it.i)
            }
        }
    }
}
