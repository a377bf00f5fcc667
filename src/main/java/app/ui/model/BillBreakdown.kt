/*
 * Holds a bill's breakdown as an ordered list of titled text items.
 */
package app.ui.model

data class BillBreakdown(val billItems: List<TitledText>)
