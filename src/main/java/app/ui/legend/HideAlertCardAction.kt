/*
 * A no-argument callback that hides the fragment's root view; requireView throws if the view is
 * not created.
 */
package app.ui.legend

import android.view.View
import com.solretia.weenergies.screens.usage.DollarLimitAlertCardFragment

class HideAlertCardAction(private val fragment: DollarLimitAlertCardFragment) : () -> Unit {
    override fun invoke() {
        fragment.requireView().visibility = View.GONE
    }
}
