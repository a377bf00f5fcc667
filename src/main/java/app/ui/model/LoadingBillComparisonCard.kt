package app.ui.model

/**
 * The bill comparison card while its bills load.
 */
object LoadingBillComparisonCard : UiBillComparisonCard()
