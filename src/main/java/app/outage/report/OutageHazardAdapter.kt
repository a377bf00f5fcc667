/*
 * Lists hazard items, keying each one by the ordinal of its hazard enum, and gives every view
 * holder the same item click listener.
 */
package app.outage.report

import android.view.ViewGroup
import app.common.BaseListAdapter
import com.solretia.weenergies.screens.outages.OutageHazardViewHolder

/**
 * Reordering the hazard enum changes every item's key.
 */
internal class OutageHazardAdapter(val itemClickListener: (OutageReportViewModel.HazardItem) -> Unit) :
    BaseListAdapter<OutageReportViewModel.HazardItem, Int, OutageHazardViewHolder>({ hazardItem -> hazardItem.hazard.ordinal }) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        OutageHazardViewHolder(parent, itemClickListener)
}
