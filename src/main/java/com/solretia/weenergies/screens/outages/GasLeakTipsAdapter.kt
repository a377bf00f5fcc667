package com.solretia.weenergies.screens.outages

import android.view.ViewGroup
import app.common.DiffListAdapter
import app.common.ResourceText
import app.outage.report.GasLeakSafetyCard

/**
 * The cards of one gas-leak tips carousel, in the bundle's order. Every card is sized by
 * [sizingText] (the bundle's longest body), so the carousel's cards share one height.
 */
class GasLeakTipsAdapter(
    private val learnMoreClickListener: (ResourceText) -> Unit,
    private val sizingText: String
) : DiffListAdapter<GasLeakSafetyCard>({ it.order }) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        GasLeakTipsCardViewHolder(parent, sizingText, learnMoreClickListener)
}
