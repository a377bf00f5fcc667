package app.ui.legend

/**
 * The usage tab's summary card reads the selected bill of the selected account, which is what
 * [BillSelectorViewModel] gives.
 */
typealias UsageSummaryCardViewModel = BillSelectorViewModel
