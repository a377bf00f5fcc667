/*
 * Sealed base type for usage card states, such as EmptyUsageCardState and UsageSummaryCardState.
 */
package app.ui.legend

sealed class UsageCardState
