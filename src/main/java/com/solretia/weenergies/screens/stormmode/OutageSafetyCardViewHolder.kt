/*
 * Binds one outage safety tip card from a SafetyItem: its title, HTML body and icon, plus a
 * learn-more link for two titles only. A tap on that link passes the card's title string id to the
 * listener given at construction, so the owning screen decides what happens. The sizing text is
 * set once per holder. Bind sets the link's visibility in both branches, so a recycled holder
 * keeps none of the previous card's link. The nested decoration spaces the cards vertically.
 */
package com.solretia.weenergies.screens.stormmode

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import app.base.BaseViewHolder
import app.bill.breakdown2.OutageSafetyIconHider
import app.bill.breakdown2.SafetyItem
import app.common.resolveText
import app.common.ResourceText
import com.solretia.weenergies.view.HtmlTextView
import com.wecenergygroup.wps.R

class OutageSafetyCardViewHolder(
    parent: ViewGroup,
    sizingText: String,
    private val learnMoreClickListener: (id: Int) -> Unit
) : BaseViewHolder<SafetyItem>(
    parent,
    R.layout.list_item_gas_leak_tip_card
) {

    @BindView(R.id.carousel_item_label) lateinit var label: TextView
    @BindView(R.id.carousel_item_body) lateinit var body: HtmlTextView
    @BindView(R.id.carousel_item_icon) lateinit var icon: ImageView
    @BindView(R.id.carousel_item_sizing_text) lateinit var sizingTextView: TextView
    @BindView(R.id.learn_more_textview) lateinit var learnMoreText: TextView

    init {
        sizingTextView.text = sizingText
    }

    /**
     * Read once at construction, before any bind. The kit card overwrites this text, so a recycled
     * holder restores this saved label when it shows the hazards card.
     */
    private val defaultLearnMoreLabel: CharSequence = learnMoreText.text

    override fun bind(item: SafetyItem) {
        label.text = itemView.resolveText(item.title)
        body.text = itemView.resolveText(item.body)
        if (item.title == ResourceText(R.string.outage_safety_before_outage_kit_emergency_title)
            || item.title == ResourceText(R.string.outage_safety_stay_away_hazards_title)
        ) {
            learnMoreText.visibility = View.VISIBLE
            val params = learnMoreText.layoutParams as ViewGroup.MarginLayoutParams
            // Margins are raw pixels, not dp: the link moves up 20 px and gets 40 px of space on
            // its right.
            params.setMargins(0, -20, 40, 0)
            learnMoreText.layoutParams = params
            when (item.title) {
                ResourceText(R.string.outage_safety_stay_away_hazards_title) -> {
                    learnMoreText.text = defaultLearnMoreLabel
                    learnMoreText.setOnClickListener { (learnMoreClickListener(R.string.outage_safety_stay_away_hazards_title)) }
                }
                ResourceText(R.string.outage_safety_before_outage_kit_emergency_title) -> {
                    learnMoreText.text = itemView.context.getString(R.string.show_items_label)
                    learnMoreText.setOnClickListener {
                        (learnMoreClickListener(R.string.outage_safety_before_outage_kit_emergency_title))
                    }
                }
            }
        } else {
            learnMoreText.visibility = View.GONE
        }
        // let returns Unit here, so the hider runs only when iconResId is null.
        item.iconResId?.let {
            icon.setImageResource(it)
            icon.visibility = View.VISIBLE
        } ?: OutageSafetyIconHider(this, item)()
    }

    class SpacingItemDecoration(position: Int) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            // The first card gets 32 px above it and every card gets 32 px below. With three cards
            // the spaces read 32, 32, 32, 32 from top to bottom.
            if (parent.getChildAdapterPosition(view) == 0) {
                outRect.top = 32
            }
            outRect.bottom = 32
        }
    }
}
