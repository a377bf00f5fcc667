package app.makepayment

/** The payment method list's row kinds under the name its rows read them by ([PaymentType]). */
typealias PaymentRowType = PaymentType

/** A row of the payment method list under the name its adapter reads it by ([PaymentItem]). */
typealias SelectPaymentListItem = PaymentItem

/** A row's view holder under the name the adapter reads it by ([PaymentItemViewHolder]). */
typealias SelectPaymentViewHolder<T> = PaymentItemViewHolder<T>
