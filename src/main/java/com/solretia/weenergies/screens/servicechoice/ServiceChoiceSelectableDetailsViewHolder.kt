/*
 * Shows one selectable add-on row for a service choice list: bind fills a checkbox with the
 * add-on's description and checked state and a text view with its monthly price. It also keeps the
 * add-on's offering in a field.
 */
package com.solretia.weenergies.screens.servicechoice

import app.servicechoice.ServiceChoiceGroupViewHolder
import app.servicechoice.UiPlanAddOn
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView

import butterknife.BindView

import com.solretia.weenergies.models.ServiceOffering
import app.common.resolveText
import com.wecenergygroup.wps.R

/**
 * View holder for a service choice add on component
 */
class ServiceChoiceSelectableDetailsViewHolder(
    parent: ViewGroup,
    @JvmField val clickListener: (ServiceOffering) -> Unit
) : ServiceChoiceGroupViewHolder(parent, R.layout.list_item_service_choice_selectable_add_on) {

    /**
     * Offering of the add-on last passed to bind; stays null until the first bind and is replaced
     * on each rebind.
     */
    @JvmField var serviceOffering: ServiceOffering? = null

    @BindView(R.id.add_on_description) lateinit var descriptionCheckbox: CheckBox
    @BindView(R.id.add_on_price) lateinit var price: TextView


    override fun bind(item: UiPlanAddOn) {
        val uiPlanAddOn = item as UiPlanAddOn
        serviceOffering = uiPlanAddOn.data

        descriptionCheckbox.text = itemView.context.resolveText(uiPlanAddOn.description)
        descriptionCheckbox.isChecked = uiPlanAddOn.isChecked
        // The same price value feeds both the visible monthly-fee text and a spoken per-month
        // description, so screen readers read a phrase rather than the formatted string.
        price.text = itemView.context.getString(R.string.usd_format_monthly_fee, uiPlanAddOn.price)

        val pricePerMonthContentDescription = itemView.context
            .getString(R.string.service_choice_accessibility_per_month, uiPlanAddOn.price)
        price.contentDescription = pricePerMonthContentDescription
        // The price view is enabled only while the add-on is checked, so it follows the checkbox
        // state given by the model.
        price.isEnabled = uiPlanAddOn.isChecked
    }
}
