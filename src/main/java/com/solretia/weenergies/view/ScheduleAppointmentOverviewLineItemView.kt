/*
 * Shows one icon-and-label row whose drawable and text come from XML attributes. The constructor
 * inflates the row layout into itself and keeps the attribute values in fields. onFinishInflate
 * then binds the child views and copies those values onto them.
 */
package com.solretia.weenergies.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.di.StyleableAttrs
import butterknife.BindView
import butterknife.ButterKnife
import com.wecenergygroup.wps.R

class ScheduleAppointmentOverviewLineItemView(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {

    @BindView(R.id.leftImage)
    lateinit var leftImageView: ImageView
    @BindView(R.id.label)
    lateinit var labelView: TextView

    private var leftIcon: Drawable? = null
    private var labelText: CharSequence = ""

    init {
        LayoutInflater.from(getContext()).inflate(R.layout.schedule_appointment_overview_icon_item, this, true)
        // Index 0 of listAttrIds is read as the drawable and index 1 as the label; a missing label
        // becomes an empty string.
        getContext().obtainStyledAttributes(attrs, StyleableAttrs.listAttrIds, 0, 0).let {
            leftIcon = it.getDrawable(0)
            labelText = it.getString(1) ?: ""
            it.recycle()
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        ButterKnife.bind(this, this)
        leftImageView.setImageDrawable(leftIcon)
        labelView.text = labelText
    }
}
