package app.chart

/** One bar of the usage chart as the chart view shows it. */
typealias UsageChartBar = UiUsageChartBar
