/*
 * Renders one tappable settings row and hands taps back to the item itself. bind stores the item,
 * styles the label and arrow by its actionKind, fills the label, detail and optional image, and
 * sets an accessibility description. The click listener reads the stored item, so bind must run
 * before any tap. A tap passes the EditProfileVisitor given at construction to item.onClick,
 * wrapped in runInActivity.
 */
package com.solretia.weenergies.screens.settings.user.profile

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import butterknife.BindView
import com.wecenergygroup.wps.R
import com.solretia.weenergies.model.ActionKind
import app.ui.model.EditProfileVisitor
import app.ui.model.SettingsListItem
import app.common.resolve
import app.profile.contactmethod.ContractItemViewHolder

class ClickableViewHolder(parent: ViewGroup,
                          private val actions: EditProfileVisitor) : ContractItemViewHolder<SettingsListItem>(parent, R.layout.list_item_edit_profile_clickable) {

    @BindView(R.id.label) lateinit var labelView: TextView
    @BindView(R.id.detail) lateinit var detailView: TextView
    @BindView(R.id.arrow) lateinit var arrowView: ImageView
    @BindView(R.id.img) lateinit var imgLabel: ImageView

    /**
     * Replaced on every bind and read later by the click listener. Because it is lateinit, a tap
     * before the first bind would throw.
     */
    lateinit var item : SettingsListItem

    init {
        itemView.setOnClickListener(ClickListener())
    }

    override fun bind(item: SettingsListItem) {
        this.item = item
        val context = itemView.context

        // Update styles
        val textColorRes = when (this.item.actionKind) {
            ActionKind.CONTACT -> R.color.text_color_default
            ActionKind.LINK -> R.color.clickable_text_link
        }
        // The colour comes from the when above: CONTACT rows get the default text colour and LINK
        // rows the link colour. Neither when has an else, so any new ActionKind must be handled in
        // both.
        labelView.setTextColor(ContextCompat.getColor(context, textColorRes))
        // GONE rather than INVISIBLE, so LINK rows leave no space for the arrow.
        arrowView.visibility = when (this.item.actionKind) {
            ActionKind.CONTACT -> View.VISIBLE
            ActionKind.LINK -> View.GONE
        }

        // Populate texts
        labelView.text = context.resolve(this.item.primaryText)
        detailView.text = context.resolve(this.item.subtitle)
        // A zero imageRes means no image, and the image view is hidden.
        if (this.item.imageRes != 0) {
            imgLabel.setImageResource(this.item.imageRes)
            imgLabel.visibility = View.VISIBLE
        } else {
            imgLabel.visibility = View.GONE
        }
        // Built from title, not primaryText, so the text read aloud can differ from the text
        // shown.
        itemView.contentDescription = context.resolve(item.title)
    }

    private inner class ClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            // item is read at tap time, so a recycled holder acts on whatever was bound last.
            runInActivity {
                item.onClick(actions)
            }
        }
    }
}
