package com.solretia.weenergies.screens.apptour

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.base.BaseViewHolder
import app.dashboard.mapping.AppTourItem
import butterknife.BindView
import com.wecenergygroup.wps.R

internal class AppTourViewHolder(parent: ViewGroup) :
    BaseViewHolder<AppTourItem>(parent, R.layout.app_tour_content) {
    @BindView
    lateinit var indexView: ImageView

    @BindView
    lateinit var labelView: TextView

    @BindView
    lateinit var descriptionView: TextView

    /**
     * Every item field is a resource id, so each must name an existing drawable or string
     * resource.
     */
    override fun bind(item: AppTourItem) {
        indexView.setImageResource(item.imageId)
        labelView.setText(item.labelId)
        descriptionView.setText(item.descriptionId)
    }
}
