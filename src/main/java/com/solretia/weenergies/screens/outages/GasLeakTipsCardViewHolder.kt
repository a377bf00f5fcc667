/*
 * Renders one gas-leak safety tip in a list. The sizing text is set once at construction, and bind
 * never changes it. bind casts the item to GasLeakSafetyCard and resolves its body text. It shows
 * the label only for a non-empty title and the icon only when one is set, and it attaches a
 * learn-more click handler for that card.
 */
package com.solretia.weenergies.screens.outages

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.base.BaseViewHolder
import app.common.ResourceText
import app.common.resolveText
import app.outage.report.GasLeakSafetyCard
import app.outage.report.GasLeakTipClickListener
import butterknife.BindView
import com.solretia.weenergies.view.HtmlTextView
import com.wecenergygroup.wps.R

class GasLeakTipsCardViewHolder(
    parent: ViewGroup,
    sizingText: String,
    val learnMoreClickListener: (ResourceText) -> Unit
) : BaseViewHolder<Any>(parent, R.layout.list_item_gas_leak_tip_card) {

    @BindView(R.id.body)
    lateinit var body: HtmlTextView

    @BindView(R.id.icon)
    lateinit var icon: ImageView

    @BindView(R.id.label)
    lateinit var label: TextView

    @BindView(R.id.learnMoreText)
    lateinit var learnMoreText: TextView

    @BindView(R.id.sizingTextView)
    lateinit var sizingTextView: TextView

    init {
        sizingTextView.text = sizingText
    }

    override fun bind(item: Any) {
        val card = item as GasLeakSafetyCard
        // Both branches set visibility, so a recycled holder never keeps the label state of a
        // previous card. An empty title uses GONE, leaving no gap.
        if (card.title != ResourceText.EMPTY) {
            label.text = itemView.resolveText(card.title)
            label.visibility = View.VISIBLE
        } else {
            label.visibility = View.GONE
        }
        body.text = itemView.resolveText(card.body)
        // A new listener is created on every bind, so learn-more always refers to the card
        // currently shown.
        learnMoreText.setOnClickListener(GasLeakTipClickListener(this, card))

        val cardIcon = card.icon
        // icon is a nullable drawable id. null hides the view, and the explicit VISIBLE in the
        // other branch undoes a GONE left by an earlier bind.
        if (cardIcon != null) {
            icon.setImageResource(cardIcon)
            icon.visibility = View.VISIBLE
        } else {
            icon.visibility = View.GONE
        }
    }
}
