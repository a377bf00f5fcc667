package app.overview.cards

/** The overview's card view models under the names its screen gives them. */
typealias PaymentArrangementCardViewModel = PaymentArrangementViewModel

typealias OverviewPromoteEnergyEfficiencyCardViewModel = EnergyEfficiencyCardViewModel
