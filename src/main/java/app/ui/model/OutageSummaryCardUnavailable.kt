/*
 * Stateless singleton with no fields of its own, typed as a UiBillComparisonCard.
 */
package app.ui.model

object OutageSummaryCardUnavailable : UiBillComparisonCard()
