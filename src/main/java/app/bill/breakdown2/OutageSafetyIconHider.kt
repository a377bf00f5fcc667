/*
 * When run, sets the holder's icon to GONE, so the icon is neither drawn nor given layout space.
 */
package app.bill.breakdown2

import android.view.View
import com.solretia.weenergies.screens.stormmode.OutageSafetyCardViewHolder

internal class OutageSafetyIconHider(
    private val holder: OutageSafetyCardViewHolder,
    private val item: SafetyItem
) : () -> Unit {

    override fun invoke() {
        holder.icon.visibility = View.GONE
    }
}
