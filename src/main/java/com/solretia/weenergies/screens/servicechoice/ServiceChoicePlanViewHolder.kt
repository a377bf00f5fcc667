/*
 * Binds one plan card: its name, an enrolled marker, the description, the monthly fee, an optional
 * action button and a nested list of offerings. bind records the plan in selectedPlan and rebuilds
 * the offerings list each time, so a recycled holder drops what the previous plan showed.
 */
package com.solretia.weenergies.screens.servicechoice

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.servicechoice.ServiceOfferingAdapter
import app.servicechoice.ServicePlanItem
import app.servicechoice.ServicePlanViewHolder
import app.servicechoice.UiServiceChoicePlan
import app.common.resolveText
import butterknife.BindView
import com.solretia.weenergies.models.ServiceOffering
import com.wecenergygroup.wps.R

class ServiceChoicePlanViewHolder(
    itemView: View,
    @JvmField val listener: (UiServiceChoicePlan) -> Unit
) : ServicePlanViewHolder(itemView) {
    @BindView(R.id.title)
    lateinit var title: TextView
    @BindView(R.id.enrollmentLabel)
    lateinit var enrollmentLabel: ImageView
    @BindView(R.id.description)
    lateinit var description: TextView
    @BindView(R.id.monthlyFee)
    lateinit var monthlyFee: TextView
    @BindView(R.id.selectButton)
    lateinit var selectButton: Button
    @BindView(R.id.serviceOfferingRecyclerView)
    lateinit var serviceOfferingRecyclerView: RecyclerView

    var selectedPlan: UiServiceChoicePlan? = null

    override fun bind(item: ServicePlanItem) {
        val plan = item as UiServiceChoicePlan
        this.selectedPlan = plan

        title.text = plan.name
        // When the plan is not enrolled, GONE removes the marker from the layout instead of
        // leaving empty space.
        val enrolledVisibility = if (plan.isEnrolled) View.VISIBLE else View.GONE
        enrollmentLabel.visibility = enrolledVisibility
        description.text = resolveText(itemView.context, plan.description)
        monthlyFee.text = itemView.context.getString(R.string.usd_format_monthly_fee, plan.monthlyFee)

        // A null cardButtonText hides the button and blanks its text, so a recycled holder does
        // not show the previous plan's label.
        if (plan.cardButtonText == null) {
            selectButton.text = ""
            selectButton.visibility = View.GONE
        } else {
            selectButton.text = resolveText(itemView.context, plan.cardButtonText)
            selectButton.visibility = View.VISIBLE
        }

        val adapter = ServiceOfferingAdapter()
        serviceOfferingRecyclerView.adapter = adapter

        // Standard offerings come first, then add-ons, each keeping its own order; for example, 3
        // standard offerings and 1 add-on give 4 rows with the add-on last.
        val combinedOfferings = mutableListOf<ServiceOffering>()
        plan.standardOfferings.toCollection(combinedOfferings)
        plan.addOns.toCollection(combinedOfferings)
        adapter.submitList(combinedOfferings)
    }
}
