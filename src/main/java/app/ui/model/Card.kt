package app.ui.model

/** A bill breakdown card: the titled-text models that BillBreakdown lists. */
typealias Card = TitledText
