/*
 * Fills one app tour page from an AppTourItem: bind sets the page's image, label and description
 * from the item's resource ids, using the views whose @BindView ids come from the app_tour_content
 * layout.
 */
package com.solretia.weenergies.screens.apptour

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.base.BaseViewHolder
import app.dashboard.mapping.AppTourItem
import butterknife.BindView
import com.wecenergygroup.wps.R

class AppTourViewHolder(parent: ViewGroup) :
    BaseViewHolder<AppTourItem>(parent, R.layout.app_tour_content) {
    @BindView(R.id.image_status)
    lateinit var indexView: ImageView

    @BindView(R.id.status_app_tour)
    lateinit var labelView: TextView

    @BindView(R.id.message_app_tour)
    lateinit var descriptionView: TextView

    override fun bind(item: AppTourItem) {
        indexView.setImageResource(item.imageId)
        labelView.setText(item.labelId)
        descriptionView.setText(item.descriptionId)
    }
}
