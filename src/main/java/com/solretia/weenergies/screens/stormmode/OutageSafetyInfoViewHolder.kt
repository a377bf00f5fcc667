/*
 * Binds one row of an outer list, whose data is an OutageSafetyBundle, to a nested RecyclerView of
 * safety cards. Each bind builds a new OutageSafetyCardAdapter from the learn-more click callback
 * and the longest body text, then gives it the bundle's items.
 */
package com.solretia.weenergies.screens.stormmode

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseViewHolder
import app.bill.breakdown2.OutageSafetyBundle
import app.bill.breakdown2.OutageSafetyCardAdapter
import app.bill.breakdown2.setItems
import app.common.getString
import butterknife.BindView
import com.wecenergygroup.wps.R

class OutageSafetyInfoViewHolder(parent: ViewGroup, private val learnMoreClickListener: (Int) -> Unit)
    : BaseViewHolder<Any>(parent, R.layout.list_item_outage_safety_info) {
    @BindView(R.id.outage_safety_info_recycler_view)
    lateinit var infoRecycler: RecyclerView

    private lateinit var infoAdapter: OutageSafetyCardAdapter

    // longest body text among the info items, handed to the adapter
    private var longestItemText: String = ""

    override fun bind(item: Any) {
        // The cast throws ClassCastException if this holder is bound to anything other than an
        // OutageSafetyBundle.
        val thisItem = item as OutageSafetyBundle

        // Resolves each body string resource and keeps the longest; on equal lengths the first
        // wins, and a null or empty list gives an empty string.
        longestItemText = thisItem.infoList?.map { itemView.getString(it.body) }?.maxByOrNull { it.length } ?: ""

        // set up infoRecycler
        infoAdapter = OutageSafetyCardAdapter(learnMoreClickListener, longestItemText)
        infoAdapter.setItems(thisItem.infoList)

        // A recycled holder is bound again, so this check adds the spacing decoration only once
        // instead of stacking more spacing each time.
        if (infoRecycler.itemDecorationCount == 0) {
            infoRecycler.addItemDecoration(OutageSafetyCardViewHolder.SpacingItemDecoration(32))
        }
        infoRecycler.adapter = infoAdapter
    }
}
