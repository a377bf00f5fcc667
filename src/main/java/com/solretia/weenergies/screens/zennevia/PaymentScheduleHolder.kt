/*
 * Binds one row of the payment schedule. The base class inflates list_item_payment_schedule, and
 * bind resolves the item's due date and amount into text with the row's context.
 */
package com.solretia.weenergies.screens.zennevia

import android.view.ViewGroup
import android.widget.TextView
import butterknife.BindView
import app.base.BaseViewHolder
import app.ui.model.PaymentScheduleItem
import app.common.resolveText
import com.wecenergygroup.wps.R

class PaymentScheduleHolder(parent: ViewGroup) : BaseViewHolder<PaymentScheduleItem>(parent, R.layout.list_item_payment_schedule) {

    @BindView(R.id.payment_schedule_date) lateinit var scheduleDate: TextView
    @BindView(R.id.payment_schedule_amount) lateinit var scheduleAmount: TextView

    /**
     * Both fields are written on every bind, so a recycled row never keeps the previous item's
     * text.
     */
    override fun bind(item: PaymentScheduleItem) {
        scheduleDate.text = itemView.context.resolveText(item.dueDate)
        scheduleAmount.text = itemView.context.resolveText(item.amount)
    }
}
