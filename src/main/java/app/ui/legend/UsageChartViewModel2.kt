package app.ui.legend

/**
 * The name that the dashboard module's pieces give [UsageViewModel]: made from the bill store and
 * the dashboard's view model, in that order.
 */
typealias UsageChartViewModel2 = UsageViewModel
