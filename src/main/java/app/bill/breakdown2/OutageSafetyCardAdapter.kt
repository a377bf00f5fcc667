/*
 * List adapter for SafetyItem cards, keyed by each item's index through SafetyItemIndexGetter.
 * Every view holder it creates gets the same sizing text and learn-more listener, and the view
 * type is not used.
 */
package app.bill.breakdown2

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.common.BaseListAdapter
import com.solretia.weenergies.screens.stormmode.OutageSafetyCardViewHolder

internal class OutageSafetyCardAdapter(
    private val learnMoreClickListener: (Int) -> Unit,
    private val sizingText: String
) : BaseListAdapter<SafetyItem, Int, OutageSafetyCardViewHolder>(SafetyItemIndexGetter) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): OutageSafetyCardViewHolder {
        return OutageSafetyCardViewHolder(parent, sizingText, learnMoreClickListener)
    }
}
