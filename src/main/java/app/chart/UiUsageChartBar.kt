/*
 * Display state for one chart bar: both charges, chart maximum, label, year flag, selection and
 * mode.
 */
package app.chart

import y.c.a.e_2

data class UiUsageChartBar(
    val dateId: e_2,
    val electricCharges: Float,
    val gasCharges: Float,
    val chartMax: Int,
    val label: String,
    val showYear: Boolean,
    val isSelected: Boolean,
    val chartMode: ChartMode
)
