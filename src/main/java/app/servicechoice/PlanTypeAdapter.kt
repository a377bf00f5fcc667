package app.servicechoice

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.common.BaseListAdapter
import com.solretia.weenergies.screens.servicechoice.ServiceChoicePlanTypeViewHolder

/**
 * List adapter for the service choice plan types.
 */
internal class PlanTypeAdapter(private val planSelectedListener : (UIServiceChoicePlan) -> Unit,
                               private val callCustomerServiceListener : () -> Unit) :
        BaseListAdapter<ListItem>(List<ListItem>::toString) {

    /**
     * viewType is ignored: every row, header or plan, gets a ServiceChoicePlanTypeViewHolder with
     * both listeners.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType : Int) : RecyclerView.ViewHolder =
            ServiceChoicePlanTypeViewHolder(parent, planSelectedListener, callCustomerServiceListener)
}
