/*
 * Fills one safety tip card: both the title and the body are resolved to locale-aware strings, and
 * the body is then formatted as HTML with replacements.
 */
package com.solretia.weenergies.screens.outages

import android.view.ViewGroup
import android.widget.TextView
import butterknife.BindView
import app.base.BaseViewHolder
import com.solretia.weenergies.ui.extensions.formatHTMLWithReplacements
import com.solretia.weenergies.ui.extensions.localeAwareToString
import com.wecenergygroup.wps.R

class SafetyBasicsViewHolder(parent: ViewGroup) : BaseViewHolder<SafetyTipCard>(parent, R.layout.list_item_gas_leak_safety_basics_layout) {

    @BindView(R.id.safety_basics_title)
    lateinit var title: TextView

    @BindView(R.id.safety_basics_body)
    lateinit var body: TextView

    override fun bind(item: SafetyTipCard) {
        title.text = itemView.localeAwareToString(item.title)
        // Unlike the title, the body is run through the HTML formatting.
        body.text = itemView.localeAwareToString(item.body).formatHTMLWithReplacements()

    }
}
