package com.solretia.weenergies.screens.dashboard

import android.view.View
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife

class AccountSelectorTabViewHolder(view: View) {
    @BindView
    lateinit var nameView: TextView

    /**
     * nameView is bound here, so it is usable as soon as construction returns.
     */
    init {
        ButterKnife.bind(this, view)
    }
}
