/*
 * Shows one gas leak tip bundle as a titled carousel with a dot indicator. Each bind resolves the
 * tip bodies to find the longest one, builds a new GasLeakTipsAdapter from the learn-more listener
 * and that text, submits the tips, and attaches the indicator to the recycler.
 */
package com.solretia.weenergies.screens.outages

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import app.base.BaseViewHolder
import app.common.textOf
import app.common.ResourceText
import com.solretia.weenergies.view.DotsView
import com.wecenergygroup.wps.R

class GasLeakTipsCarouselViewHolder(
    parent: ViewGroup,
    private val learnMoreClickListener: (ResourceText) -> Unit)
    : BaseViewHolder<GasLeakTipBundle>(parent, R.layout.list_item_gas_leak_tips_carousel) {

    @BindView(R.id.tips_title)
    lateinit var title: TextView
    @BindView(R.id.tips_recycler)
    lateinit var tipsRecycler: RecyclerView
    @BindView(R.id.tips_dots)
    lateinit var tipsDotIndicator: DotsView

    private lateinit var tipsAdapter: GasLeakTipsAdapter
    private var longestTip = ""

    override fun bind(item: GasLeakTipBundle) {
        // The longest resolved body wins: bodies "Leave now" (9 chars) and "Call us" (7) give
        // "Leave now". Equal lengths keep the first, and a null or empty tips list gives "".
        longestTip = item.tips?.map { itemView.textOf(it.body) }?.maxByOrNull { it.length }?:""
        title.setText(itemView.textOf(item.title))
        // A new adapter is built on every bind because longestTip is passed to its constructor and
        // changes from bundle to bundle.
        tipsAdapter = GasLeakTipsAdapter(learnMoreClickListener, longestTip).apply {
            submitList(item.tips)
        }
        tipsRecycler.adapter = tipsAdapter
        tipsDotIndicator.attachRecyclerView(tipsRecycler)
    }
}
