/*
 * Shows PaymentScheduleItem rows, each bound by a PaymentScheduleHolder built on the parent view.
 * setAllItems hands a new list to submitList, and the base class is given a lambda that reads each
 * item's dueDate.
 */
package app.zennevia

import android.view.ViewGroup
import app.common.BaseListAdapter
import app.common.ResourceText
import app.ui.model.PaymentScheduleItem
import com.solretia.weenergies.screens.zennevia.PaymentScheduleHolder

class PaymentScheduleAdapter :
    BaseListAdapter<PaymentScheduleItem, ResourceText, PaymentScheduleHolder>({ item -> item.dueDate }) {

    /** Shows this schedule in place of the one shown. */
    fun setAllItems(items: List<PaymentScheduleItem>) = submitList(items)

    override fun onBindViewHolder(holder: PaymentScheduleHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaymentScheduleHolder {
        return PaymentScheduleHolder(parent)
    }
}
