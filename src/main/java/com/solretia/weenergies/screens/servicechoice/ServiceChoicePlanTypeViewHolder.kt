/*
 * Shows one page holding a nested list of plans; each bind hands the page's list to a fresh
 * ServiceChoiceAdapter that carries the plan-selected and call-customer-service callbacks.
 */
package com.solretia.weenergies.screens.servicechoice

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseViewHolder
import app.servicechoice.ListItem
import app.servicechoice.ServiceChoiceAdapter
import app.servicechoice.UiServiceChoicePlan
import butterknife.BindView
import com.wecenergygroup.wps.R

class ServiceChoicePlanTypeViewHolder(
    parent: ViewGroup,
    private val planSelectedListener: (UiServiceChoicePlan) -> Unit,
    private val callCustomerServiceListener: () -> Unit
) : BaseViewHolder<Any>(parent, R.layout.page_service_choice_plan_list) {
    @BindView(R.id.planRecyclerView)
    lateinit var planRecyclerView: RecyclerView

    override fun bind(item: Any) {
        // Only the List part is checked at run time, and a non-list item throws
        // ClassCastException.
        val plans = item as List<ListItem>
        val planList = plans

        val adapter = ServiceChoiceAdapter(planSelectedListener, callCustomerServiceListener)
        planRecyclerView.adapter = adapter

        adapter.submitList(planList)
    }
}
