package app.paymentmethods.viewmodel

import com.solretia.weenergies.models.PaymentMethod

/**
 * The row of one bank account alone.
 */
object BankItemMapper : (PaymentMethod) -> Sequence<PaymentListItem> by PaymentListItemMapper(SingleItemMapper)

/**
 * The rows of one card: its item, then the expired marker when the card is canceled.
 */
object CreditItemMapper : (PaymentMethod) -> Sequence<PaymentListItem> by PaymentListItemMapper(ConditionalFooterMapper)

/**
 * The rows of the Google Pay method: its item, then the footer (the Google Pay trademark line).
 */
object GooglePayItemMapper : (PaymentMethod) -> Sequence<PaymentListItem> by PaymentListItemMapper(FooterItemMapper)
