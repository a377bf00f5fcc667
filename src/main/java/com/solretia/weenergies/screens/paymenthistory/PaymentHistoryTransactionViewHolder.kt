/*
 * Shows one transaction row of the payment history list and passes taps on its cancel button to
 * the callback supplied by the owner. The click listener is set once, at construction. bind runs
 * for each item and stores the transaction that the listener reads when tapped, so a recycled
 * holder reports whichever transaction was bound last.
 */
package com.solretia.weenergies.screens.paymenthistory

import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import butterknife.BindView
import com.wecenergygroup.wps.R
import app.paymenthistory.presentation.PaymentHistoryViewHolder
import app.ui.model.IdentifiedListItem
import app.ui.model.TransactionHistoryTransaction
import app.common.resolveText
import e.d.a.c.b

class PaymentHistoryTransactionViewHolder(
    parent: ViewGroup,
    private val cancelPaymentClickListener: (TransactionHistoryTransaction) -> Unit
) : PaymentHistoryViewHolder(parent, R.layout.transaction_history_transaction) {

    @BindView(R.id.date)
    lateinit var date: TextView

    @BindView(R.id.transaction_id)
    lateinit var transactionId: TextView

    @BindView(R.id.automatic_payment_label)
    lateinit var automaticPayment: TextView

    @BindView(R.id.card_information)
    lateinit var cardInformation: TextView

    @BindView(R.id.amount)
    lateinit var amount: TextView

    @BindView(R.id.cancel_payment_button)
    lateinit var cancelPaymentButton: ImageButton

    /**
     * Set by bind and read by the click handler, so bind must run before a tap can reach the
     * callback.
     */
    lateinit var item: TransactionHistoryTransaction

    init {
        // This reads the bound button during construction, so the view must already be bound
        // before this init block runs.
        cancelPaymentButton.setOnClickListener { view ->
            // Click tracking wraps the listener call
            b.e(b.c.Clicked, view)
            try {
                cancelPaymentClickListener(item)
            } finally {
                // Because it sits in finally, this call runs even when the listener throws.
                b.g(b.c.Clicked)
            }
        }
    }

    override fun bind(item: IdentifiedListItem) {
        item as TransactionHistoryTransaction
        this.item = item
        date.text = item.formattedDate
        cardInformation.text = this.itemView.resolveText(item.type)
        amount.text = this.itemView.resolveText(item.amount)
        // Rows without a transaction ID get empty text here and are also set to GONE below.
        transactionId.text = if (item.hasTransactionId) {
            itemView.resources.getString(R.string.payment_history_transaction_id, item.id)
        } else {
            ""
        }
        transactionId.visibility = if (item.hasTransactionId) View.VISIBLE else View.GONE
        // Each flag maps true to VISIBLE and false to GONE, so hidden views take up no space in
        // the row.
        cancelPaymentButton.visibility = if (item.isCancellable) View.VISIBLE else View.GONE
        automaticPayment.visibility = if (item.isAutoPayEnabled) View.VISIBLE else View.GONE
    }
}
