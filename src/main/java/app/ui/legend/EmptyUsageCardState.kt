/*
 * Singleton state that UsageSummaryMapper emits when a bill has no usage.
 */
package app.ui.legend

object EmptyUsageCardState : UsageCardState()
