/*
 * Adapter that passes Any::toString to BaseListAdapter to derive a String from each item, and
 * builds its rows from two callbacks given at construction.
 */
package app.servicechoice

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.common.BaseListAdapter
import com.solretia.weenergies.screens.servicechoice.ServiceChoicePlanTypeViewHolder

/**
 * List adapter for the service choice plan types.
 */
class PlanTypeAdapter(private val planSelectedListener : (UIServiceChoicePlan) -> Unit,
                               private val callCustomerServiceListener : () -> Unit) :
        BaseListAdapter<Any, String, ServiceChoicePlanTypeViewHolder>(Any::toString) {

    /**
     * viewType is ignored: every row, whatever its item, gets a ServiceChoicePlanTypeViewHolder
     * wired to both the plan selection and customer service listeners.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType : Int) : ServiceChoicePlanTypeViewHolder =
            ServiceChoicePlanTypeViewHolder(parent, planSelectedListener, callCustomerServiceListener)
}
