/*
 * Binds one hazard option into a card and reports clicks on it. The click listener is set once in
 * init and sends whatever item was last passed to bind, held in selectedHazard, so a recycled
 * holder reports its current item. bind sets the text, the icon, the selected or unselected
 * styling, and the special case for NONE.
 */
package com.solretia.weenergies.screens.outages

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import butterknife.BindView
import app.base.BaseViewHolder
import app.ui.model.HazardType
import app.outage.report.OutageReportViewModel.HazardItem
import com.wecenergygroup.wps.R
import e.d.a.c.b

/**
 * Holds a single hazard choice
 */
class OutageHazardViewHolder(private val parent: ViewGroup, private val itemClickListener: (HazardItem) -> Unit) : BaseViewHolder<HazardItem>(parent, R.layout.outage_hazard) {

    @BindView(R.id.hazard_name)
    lateinit var hazardName: TextView
    @BindView(R.id.hazard_icon)
    lateinit var hazardIcon: ImageView
    @BindView(R.id.hazard_check_mark)
    lateinit var hazardCheck: ImageView
    @BindView(R.id.hazard_card)
    lateinit var hazardCard: ImageView

    /**
     * Null until the first bind, so a click before then calls no listener.
     */
    private var selectedHazard: HazardItem? = null

    init {
        itemView.setOnClickListener { view ->
            // Click instrumentation wraps the handler
            b.e(b.c.Clicked, view)
            // The finally block runs the closing call even if the listener throws, which keeps it
            // paired with the call made before the listener.
            try {
                selectedHazard?.let(itemClickListener)
            } finally {
                b.g(b.c.Clicked)
            }
        }
    }

    override fun bind(item: HazardItem) {
        selectedHazard = item
        hazardName.setText(item.hazard.text)
        hazardIcon.setImageResource(item.hazard.icon)

        // Both branches set the same four properties, so a recycled holder never keeps styling
        // from its previous item.
        if (item.isSelected) {
            hazardCard.setBackgroundResource(R.drawable.card_border_primary)
            hazardCheck.setBackgroundResource(R.drawable.circle_checked)
            hazardName.setTextColor(ContextCompat.getColor(parent.context, R.color.almost_black))
            hazardIcon.setColorFilter(ContextCompat.getColor(parent.context, R.color.accent))
        } else {
            hazardCard.setBackgroundResource(R.drawable.card_dark_border_grey)
            hazardCheck.setBackgroundResource(R.drawable.circle_unchecked)
            hazardName.setTextColor(ContextCompat.getColor(parent.context, R.color.lighter_dark_gray))
            hazardIcon.setColorFilter(ContextCompat.getColor(parent.context, R.color.lighter_dark_gray))
        }

        // Runs after the name was set from the hazard, so it replaces that text for NONE. The else
        // branch shows the icon again in case an earlier NONE item hid it.
        if (item.hazard == HazardType.NONE) {
            hazardName.setText(R.string.outage_hazard_none)
            hazardIcon.visibility = View.GONE
        } else {
            hazardIcon.visibility = View.VISIBLE
        }
    }
}
