package app.model

/**
 * The kind of method a card-like payment is made with (a credit or debit card, Google Pay), whose
 * convenience fee the amount screen explains: the fee tooltip's kinds.
 */
typealias PaymentMethodCategory = app.ui.model.ConvenienceFeeTooltip
