/*
 * Shows gas leak tip bundles in a carousel. Items are diffed by their toString value, and every
 * view holder gets the same learn-more click listener.
 */
package app.outage.report

import android.view.ViewGroup
import app.common.DiffListAdapter
import app.common.ResourceText
import com.solretia.weenergies.screens.outages.GasLeakTipsCarouselViewHolder

/**
 * Adapter for the carousel list.
 */
class GasLeakTipsCarouselAdapter(val learnMoreClickListener: (ResourceText) -> Unit) :
    DiffListAdapter<GasLeakTipBundle>(GasLeakTipBundle::toString) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        GasLeakTipsCarouselViewHolder(parent, learnMoreClickListener)
}
