/*
 * Shows a list of PaymentListItem rows in a RecyclerView, building one holder per row type and
 * handing every holder the same click callback. The DiffListAdapter base receives ListIdExtractor,
 * which builds a string key for each row. The bank, credit and Google Pay headers all share one
 * holder class. A row type without a branch in onCreateViewHolder cannot be shown.
 */
package app.paymentmethods.viewmodel

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.common.DiffListAdapter
import app.common.ViewModelCreator
import com.solretia.weenergies.screens.viewpaymentmethod.PaymentCardAddCardViewHolder
import com.solretia.weenergies.screens.viewpaymentmethod.PaymentCardBankAccountViewHolder
import com.solretia.weenergies.screens.viewpaymentmethod.PaymentCardCreditCardViewHolder
import com.solretia.weenergies.screens.viewpaymentmethod.PaymentCardFooterViewHolder
import com.solretia.weenergies.screens.viewpaymentmethod.PaymentCardHeaderViewHolder
import com.solretia.weenergies.screens.viewpaymentmethod.PaymentGooglePayViewHolder

class PaymentCardAdapter(val itemClickListener: (PaymentListItem) -> Unit) : DiffListAdapter<PaymentListItem>(ListIdExtractor) {

    /**
     * The key is the row's class name, followed by a dot and the id for rows that carry one. For
     * example, a CreditCardItem with id 42 gives CreditCardItem.42, while FooterItem gives just
     * FooterItem. Two AddPaymentCardItem rows that differ only in removeTopBorder therefore share
     * one key.
     */
    object ListIdExtractor: (PaymentListItem) -> String {
        override fun invoke(model: PaymentListItem): String {
            return model::class.simpleName!! + when(model){
                 is CreditCardItem -> "." + model.id
                 is BankAccountItem -> "." + model.id
                 is GooglePayItem -> "." + model.id
                 // The when is used as a value, so it must cover every subclass of the sealed
                 // PaymentListItem. Adding a subclass fails to compile until it is listed here.
                 AutopayCardItem, CreditHeaderItem, BankHeaderItem, GooglePayHeaderItem, ExpiredCardItem, is AddPaymentCardItem, FooterItem -> ""
             }
        }
    }

    /**
     * Compares viewType with ViewModelCreator.viewTypeOf for each item class in turn, so the view
     * types this adapter receives must come from that same function. Any other value throws
     * IllegalStateException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when(viewType) {
            ViewModelCreator.viewTypeOf(AutopayCardItem::class) -> AutopayCardViewHolder(parent, this.itemClickListener)
            ViewModelCreator.viewTypeOf(BankHeaderItem::class) -> PaymentCardHeaderViewHolder(parent, this.itemClickListener)
            ViewModelCreator.viewTypeOf(BankAccountItem::class) -> PaymentCardBankAccountViewHolder(parent, this.itemClickListener)
            ViewModelCreator.viewTypeOf(CreditHeaderItem::class) -> PaymentCardHeaderViewHolder(parent, this.itemClickListener)
            ViewModelCreator.viewTypeOf(CreditCardItem::class) -> PaymentCardCreditCardViewHolder(parent, this.itemClickListener)
            ViewModelCreator.viewTypeOf(ExpiredCardItem::class) -> ExpiredCardViewHolder(parent, this.itemClickListener)
            ViewModelCreator.viewTypeOf(GooglePayHeaderItem::class) -> PaymentCardHeaderViewHolder(parent, this.itemClickListener)
            ViewModelCreator.viewTypeOf(GooglePayItem::class) -> PaymentGooglePayViewHolder(parent, this.itemClickListener)
            ViewModelCreator.viewTypeOf(FooterItem::class) -> PaymentCardFooterViewHolder(parent, this.itemClickListener)
            ViewModelCreator.viewTypeOf(AddPaymentCardItem::class) -> PaymentCardAddCardViewHolder(parent, this.itemClickListener)

            else -> throw IllegalStateException("Unknown viewType $viewType")
        }
    }
}
