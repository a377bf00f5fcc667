/*
 * Shows default arrangement plans in a RecyclerView, giving its base list adapter CountAccessor
 * and creating one DefaultPayArrangementViewHolder per call.
 */
package app.zennevia

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.common.BaseListAdapter
import app.ui.model.UIDefaultPayArrangementPlan
import com.solretia.weenergies.screens.zennevia.DefaultPayArrangementViewHolder

class PayArrangementAdapter(val onItemClick: (Int) -> Unit) :
    BaseListAdapter<UIDefaultPayArrangementPlan, Any, DefaultPayArrangementViewHolder>(CountAccessor) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DefaultPayArrangementViewHolder {
        // Every holder gets the same onItemClick callback; viewType is ignored.
        return DefaultPayArrangementViewHolder(parent, onItemClick)
    }
}
