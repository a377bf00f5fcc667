/*
 * Holds the name TextView of one account tab, bound from that tab's view when the holder is built.
 */
package com.solretia.weenergies.screens.dashboard

import android.view.View
import android.widget.TextView
import butterknife.BindView
import com.wecenergygroup.wps.R
import butterknife.ButterKnife

class AccountSelectorTabViewHolder(view: View) {
    @BindView(R.id.tab_name)
    lateinit var nameView: TextView

    init {
        ButterKnife.bind(this, view)
    }
}
