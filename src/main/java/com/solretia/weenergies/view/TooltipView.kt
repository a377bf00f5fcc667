/*
 * Shows an info tooltip with an icon, an optional title and a body on a light background. The
 * layout is inflated and bound in the constructor, so setBodyText and setupTitle can be called at
 * once. setupTitle also adjusts the spacing depending on whether a title is present.
 */
package com.solretia.weenergies.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.extensions.updateMargins
import butterknife.BindView
import butterknife.ButterKnife
import com.wecenergygroup.wps.R

class TooltipView(context: Context, attrs: AttributeSet?): ConstraintLayout(context, attrs) {
    @BindView(R.id.tooltip_i_icon)
    lateinit var iconView: ImageView
    @BindView(R.id.tooltip_title)
    lateinit var titleView: TextView
    @BindView(R.id.tooltip_body)
    lateinit var bodyView: TextView

    init {
        View.inflate(context, R.layout.view_tooltip, this)
        // Binding here rather than in onFinishInflate means the view also works when it is created
        // in code.
        ButterKnife.bind(this, this)

        setBackgroundResource(R.color.almost_white)
    }

    fun setBodyText(body: String) {
        bodyView.text = body
    }

    fun setupTitle(title: String) {
        titleView.text = title
        // With an empty title the icon gets no top margin and the body top uses space_s.
        // Otherwise the icon gets space_s and the body gets tooltip_body_top_margin.
        val iconTopMargin = if (title.isEmpty()) 0 else resources.getDimensionPixelSize(R.dimen.space_s)
        val titleBottomMargin = resources.getDimensionPixelSize(if (title.isEmpty()) R.dimen.space_s else R.dimen.tooltip_body_top_margin)
        iconView.updateMargins(topMargin = iconTopMargin)
        bodyView.updateMargins(topMargin = titleBottomMargin)
        // Asks for a new layout pass so the changed margins take effect.
        requestLayout()
    }
}
