package app.paymentmethods.viewmodel

import com.solretia.weenergies.models.PaymentMethod

/**
 * The rows of one bank account: its item, then a footer.
 */
object BankItemMapper : (PaymentMethod) -> Sequence<PaymentListItem> by PaymentListItemMapper(FooterItemMapper)

/**
 * The rows of one card: its item, then the expired marker when the card is canceled.
 */
object CreditItemMapper : (PaymentMethod) -> Sequence<PaymentListItem> by PaymentListItemMapper(ConditionalFooterMapper)

/**
 * The row of the Google Pay method alone.
 */
object GooglePayItemMapper : (PaymentMethod) -> Sequence<PaymentListItem> by PaymentListItemMapper(SingleItemMapper)
