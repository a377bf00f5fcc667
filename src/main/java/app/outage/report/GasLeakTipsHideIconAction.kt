package app.outage.report

import android.view.View
import com.solretia.weenergies.screens.outages.GasLeakTipsCardViewHolder

/**
 * Lambda to hide the icon for card from safety cards carousel
 */
class GasLeakTipsHideIconAction(private val holder: GasLeakTipsCardViewHolder, private val item: GasLeakSafetyCard) :
    () -> Unit {
    /**
     * GONE rather than INVISIBLE, so the icon also gives up its layout space.
     */
    override fun invoke() {
        holder.icon.visibility = View.GONE
    }
}
