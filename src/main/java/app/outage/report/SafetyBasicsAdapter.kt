/*
 * Shows each safety tip card in a SafetyBasicsViewHolder, whatever the view type, keyed by
 * toString, so cards with equal strings count as one item.
 */
package app.outage.report

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.common.DiffListAdapter
import com.solretia.weenergies.screens.outages.SafetyBasicsViewHolder

class SafetyBasicsAdapter : DiffListAdapter<SafetyTipCard>(itemKey = { it.toString() }) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return SafetyBasicsViewHolder(parent)
    }
}
