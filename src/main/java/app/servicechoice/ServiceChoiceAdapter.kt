/*
 * Lists service plans mixed with header rows. getItemViewType returns 1 for a UiServiceChoicePlan
 * and 2 for anything else. onCreateViewHolder uses that number to inflate either the plan or the
 * header layout and to attach the matching listener.
 */
package app.servicechoice

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.solretia.weenergies.screens.servicechoice.ServiceChoiceHeaderViewHolder
import com.solretia.weenergies.screens.servicechoice.ServiceChoicePlanViewHolder
import com.wecenergygroup.wps.R
import app.common.BaseListAdapter

class ServiceChoiceAdapter(
        val planSelectedListener: (UiServiceChoicePlan) -> Unit,
        val callCustomerServiceListener: () -> Unit
    ) : BaseListAdapter<ServicePlanItem, String, ServicePlanViewHolder>(ServicePlanItem::title) {

        override fun getItemViewType(position: Int): Int {
            return if (getItem(position) is UiServiceChoicePlan) {
                1
            } else {
                2
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ServicePlanViewHolder {
            val vHolder: ServicePlanViewHolder
            // Any view type other than 1 gets a header holder, so a new row type needs its own
            // branch both here and in getItemViewType.
            if (viewType == 1){
                val view = LayoutInflater.from(parent.context)
                        .inflate( R.layout.list_item_service_choice_plan, parent, false)
                vHolder = ServiceChoicePlanViewHolder(view, planSelectedListener)
            } else {
                val view = LayoutInflater.from(parent.context)
                        .inflate( R.layout.list_item_service_choice_header, parent, false)
                vHolder = ServiceChoiceHeaderViewHolder(view, callCustomerServiceListener)

            }
            return vHolder
        }
    }
