/*
 * Stateless outage summary card with no fields, so one shared instance serves every use.
 */
package app.ui.model

object OutageSummaryCardEmpty : OutageSummaryCard()
