/*
 * Shows an "add media" tile in a list. bind casts the item to AddMediaItem, keeps it, chooses a
 * red or grey dashed border from its highlight flag and sets the corner icon. Two click listeners
 * are attached once in init and read the kept item only when clicked, so bind must run before any
 * click. The card runs the item's primary action and the corner icon its secondary action, each
 * inside runInActivity and bracketed by analytics begin and end calls.
 */
package com.solretia.weenergies.screens.outages

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import app.api.AnalyticsTracker
import app.common.CardStateLookup
import app.outage.report.MediaViewHolder
import app.ui.model.AddMediaItem
import app.ui.model.ButtonActions
import app.ui.model.ItemActionListener
import butterknife.BindView
import com.solretia.weenergies.screens.settings.user.profile.runInActivity
import com.wecenergygroup.wps.R

class AddMediaViewHolder(parent: ViewGroup, action: ItemActionListener) :
    MediaViewHolder<ButtonActions>(parent, R.layout.list_item_media, action) {

    /**
     * Set only by bind; a click that arrives before the first bind throws
     * UninitializedPropertyAccessException.
     */
    lateinit var item: ButtonActions

    @BindView(R.id.media_card)
    lateinit var mediaCard: ImageView

    @BindView(R.id.media_corner_icon)
    lateinit var cornerIcon: ImageView

    /**
     * Runs after the base constructor, so the bound views must already be set by then. Both
     * listeners are attached only once, and because they read item at click time they keep working
     * when the holder is recycled.
     */
    init {
        mediaCard.setOnClickListener(MediaCardClickListener(action))
        cornerIcon.setOnClickListener(CornerIconClickListener(action))
    }

    override fun bind(itemOrder: ButtonActions) {
        // Any ButtonActions that is not an AddMediaItem throws ClassCastException here.
        val item = itemOrder as AddMediaItem
        this.item = item
        if (item.isHighlighted) mediaCard.setImageResource(R.drawable.card_dark_border_dashed_red) else mediaCard.setImageResource(
            R.drawable.card_dark_border_dashed_grey
        )
        cornerIcon.setImageResource(R.drawable.circle_add)
    }

    internal inner class MediaCardClickListener(private val listener: ItemActionListener) :
        View.OnClickListener {
        override fun onClick(view: View) {
            // Click is reported to analytics around the handler
            AnalyticsTracker.begin(AnalyticsTracker.AnalyticsEvent.Clicked, view)
            try {
                runInActivity { item.primaryAction.invoke(listener) }
            } finally {
                AnalyticsTracker.end(AnalyticsTracker.AnalyticsEvent.Clicked)
            }
        }
    }

    internal inner class CornerIconClickListener(private val listener: ItemActionListener) :
        View.OnClickListener {
        override fun onClick(view: View) {
            AnalyticsTracker.begin(AnalyticsTracker.AnalyticsEvent.Clicked, view)
            try {
                runInActivity { item.secondaryAction.invoke(listener) }
            } finally {
                AnalyticsTracker.end(AnalyticsTracker.AnalyticsEvent.Clicked)
            }
        }
    }
}
