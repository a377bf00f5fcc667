/*
 * Renders one InfoCarouselCard as a carousel list item. The constructor writes the given text into
 * a sizing view, and bind fills the title, the HTML body and the icon, collapsing the title and
 * icon when the card has none.
 */
package com.solretia.weenergies.screens.paymentoptions

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import butterknife.BindView

import com.solretia.weenergies.view.HtmlTextView
import com.wecenergygroup.wps.R

import app.common.resolveText
import app.base.BaseViewHolder
import app.common.ResourceText
import app.payment.summary.InfoCarouselCard

class InfoCarouselViewHolder(parent : ViewGroup, sizingText : String) : BaseViewHolder<InfoCarouselCard>(parent, R.layout.list_item_info_carousel) {

    @BindView(R.id.icon) lateinit var icon : ImageView
    @BindView(R.id.label) lateinit var label : TextView
    @BindView(R.id.body) lateinit var body : HtmlTextView
    /** TextView used purely for sizing the item */
    @BindView(R.id.sizingTextView) lateinit var sizingTextView : TextView

    /**
     * This runs after the BaseViewHolder constructor; reading the lateinit field throws unless the
     * views were already bound by then.
     */
    init {
        sizingTextView.text = sizingText
    }

    override fun bind(item: InfoCarouselCard) {
        val context = itemView

        // GONE rather than INVISIBLE frees the label's space, so an untitled card shows only its
        // body and icon.
        if (item.title != ResourceText.EMPTY) {
            label.text = context.resolveText(item.title)
            label.visibility = View.VISIBLE
        } else {
            label.visibility = View.GONE
        }

        body.text = context.resolveText(item.body)

        val iconRes = item.icon
        if (iconRes != null) {
            // toInt converts the stored value into the Int resource id that setImageResource
            // takes.
            icon.setImageResource(iconRes.toInt())
            icon.visibility = View.VISIBLE
        } else {
            icon.visibility = View.GONE
        }
    }
}
