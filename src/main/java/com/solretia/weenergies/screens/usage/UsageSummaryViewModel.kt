package com.solretia.weenergies.screens.usage

/**
 * The usage tab's chart view model, which the tab's screens look up by this name (the chart's
 * binding names it UsageChartViewModel).
 */
typealias UsageSummaryViewModel = app.ui.legend.UsageChartViewModel
