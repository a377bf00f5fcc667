/*
 * Switches the dollar-limit card into its loading look when invoked, showing the loading view and
 * removing the card from layout.
 */
package app.ui.legend

import android.view.View
import com.solretia.weenergies.screens.usage.DollarLimitAlertCardFragment

class DollarLimitLoadingState(private val fragment: DollarLimitAlertCardFragment): Function0<Unit> {
    override fun invoke() {
        fragment.loadingView.visibility = View.VISIBLE
        fragment.cardView.visibility = View.GONE
    }
}
