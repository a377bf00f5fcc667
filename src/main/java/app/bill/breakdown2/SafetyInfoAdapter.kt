/*
 * List adapter for NavigationItem rows, keyed by each item's toString text through
 * SafetyInfoItemToString. Every row gets the same OutageSafetyInfoViewHolder type and learn-more
 * listener, whatever the view type.
 */
package app.bill.breakdown2

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.common.BaseListAdapter
import com.solretia.weenergies.screens.stormmode.OutageSafetyInfoViewHolder

class SafetyInfoAdapter(private val learnMoreClickListener: (Int) -> Unit) :
    BaseListAdapter<NavigationItem, String, OutageSafetyInfoViewHolder>(
        SafetyInfoItemToString
    ) {

    object SafetyInfoItemToString : (NavigationItem) -> String {

        /**
         * Two items with equal toString text get the same key.
         */
        override fun invoke(item: NavigationItem): String {
            return item.toString()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OutageSafetyInfoViewHolder {
        return OutageSafetyInfoViewHolder(parent, learnMoreClickListener)
    }
}
