package app.overview.cards

/**
 * What the overview's contextual card slot shows: a card ([UIVisibleContextualCard]), nothing, or
 * the loading card while the card is read.
 */
sealed class UIContextualCard

object HiddenContextualCardUi : UIContextualCard()

object LoadingContextualCardUi : UIContextualCard()

typealias ContextualCardUi = UIContextualCard

typealias VisibleContextualCardUi = UIVisibleContextualCard

/** The cards' UI models under the names that the screens and mappers give them. */
typealias EnergyEfficiencyCardUi = UIPromoteEnergyEfficiencyCard

typealias ServiceChoiceCardUi = UIServiceChoiceCard

typealias PaymentOptionCardUi = UIPaymentOptionCard

typealias ContextualCard = UIPaymentOptionCard
