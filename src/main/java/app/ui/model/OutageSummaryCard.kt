/*
 * Base type for the outage summary card's possible contents.
 */
package app.ui.model

abstract class OutageSummaryCard
