/*
 * Empty sealed base type for bill comparison cards; it declares no members.
 */
package app.ui.model

sealed class UiBillComparisonCard
