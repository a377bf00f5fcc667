package app.outage.report

import android.view.View
import com.solretia.weenergies.screens.outages.GasLeakTipsCardViewHolder

/**
 * "Learn more" on a gas-leak tip card: hands the card's page to the carousel's listener.
 */
class GasLeakTipClickListener(
    private val holder: GasLeakTipsCardViewHolder,
    private val card: GasLeakSafetyCard
) : View.OnClickListener {
    override fun onClick(view: View?) {
        holder.learnMoreClickListener(card.learnMoreUrl)
    }
}
