/*
 * Row showing a plan add-on. bind sets the description text resolved through the context and
 * formats the price as a monthly fee. It also gives the price a separate per-month content
 * description for screen readers.
 */
package com.solretia.weenergies.screens.servicechoice

import app.servicechoice.ServiceChoiceGroupViewHolder
import app.servicechoice.UiPlanAddOn
import android.view.ViewGroup
import android.widget.TextView
import butterknife.BindView
import app.common.resolveText
import com.wecenergygroup.wps.R

class ServiceChoiceAddOnDetailsViewHolder(parent: ViewGroup) :
    ServiceChoiceGroupViewHolder(parent, R.layout.list_item_service_choice_add_on) {

  @BindView(R.id.add_on_price)
  lateinit var price: TextView

  @BindView(R.id.add_on_description)
  lateinit var description: TextView

  override fun bind(data: UiPlanAddOn) {
    description.text = itemView.context.resolveText(data.description)
    // The same price value feeds both the visible fee text and the spoken description, each with
    // its own format string.
    price.text = itemView.context.getString(R.string.usd_format_monthly_fee, data.price)
    price.contentDescription = itemView.context.getString(
        R.string.service_choice_accessibility_per_month, data.price
    )
  }
}
