/*
 * Holds the icon and label views of one bottom-navigation tab: the constructor binds the annotated
 * views from the given layout, and bind() fills them from a BottomNavTab.
 */
package com.solretia.weenergies.screens.dashboard

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.dashboard.BottomNavTab
import app.common.resolveText
import butterknife.BindView
import butterknife.ButterKnife
import com.wecenergygroup.wps.R

class NavigationTabViewHolder(val view: View) {

    @BindView(R.id.iconView)
    lateinit var iconView: ImageView

    @BindView(R.id.nameView)
    lateinit var nameView: TextView

    /**
     * Null until bind() is first called, then the last tab shown.
     */
    var item: BottomNavTab? = null

    init {
        ButterKnife.bind(this, view)
    }

    fun bind(item: BottomNavTab) {
        this.item = item
        this.iconView.setImageResource(item.iconRes)
        this.nameView.text = view.context.resolveText(item.title)
    }
}
