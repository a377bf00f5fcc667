package com.solretia.weenergies.screens.usage

/**
 * The bill comparison card's view model, which its screen and publisher look up by this name:
 * [app.ui.legend.UsageViewModel] gives the selected bill, the bill list and the account that the
 * card's flow (app.ui.legend.UsageScreenFlow) combines.
 */
typealias BillComparisonViewModel = app.ui.legend.UsageViewModel
