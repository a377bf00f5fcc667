/*
 * Renders a label-and-body row in the edit-profile list. bind writes the item's label and body
 * into the two text views and keeps no other state.
 */
package com.solretia.weenergies.screens.settings.user.profile

import android.view.ViewGroup
import android.widget.TextView
import butterknife.BindView
import com.wecenergygroup.wps.R
import app.ui.model.DescriptionListItem
import app.profile.contactmethod.ContractItemViewHolder

class DescriptionViewHolder(parent: ViewGroup) : ContractItemViewHolder<DescriptionListItem>(parent, R.layout.list_item_edit_profile_description) {

    @BindView(R.id.label) lateinit var labelView: TextView
    @BindView(R.id.body) lateinit var bodyView: TextView

    override fun bind(item: DescriptionListItem) {
        labelView.setText(item.label)
        bodyView.setText(item.body)
    }
}
