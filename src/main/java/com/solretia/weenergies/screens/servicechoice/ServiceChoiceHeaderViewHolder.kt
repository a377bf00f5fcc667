/*
 * Header row of the service plan list, built from two string resources with a clickable span whose
 * tap calls callCustomerServiceListener.
 */
package com.solretia.weenergies.screens.servicechoice

import android.view.View
import android.widget.TextView
import butterknife.BindView
import app.common.setClickableSpan
import app.servicechoice.ListItem
import app.servicechoice.ServicePlanViewHolder
import com.wecenergygroup.wps.R

class ServiceChoiceHeaderViewHolder(
  itemView: View,
  val callCustomerServiceListener: () -> Unit
) : ServicePlanViewHolder(itemView) {

  @BindView(R.id.message)
  lateinit var message: TextView

  /**
   * The bound item is ignored, so every header shows the same text.
   */
  override fun bind(item: ListItem) {
    message.setClickableSpan(
        R.string.service_choice_plans_header,
        R.string.service_choice_customer_service_number
    ) { callCustomerServiceListener() }
  }
}
