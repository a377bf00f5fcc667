/*
 * Chart modes, each carrying the formatter that turns an e_2 value into its label.
 */
package app.chart

import app.common.toMonthlyLabel
import app.common.toYearlyLabel
import y.c.a.e_2

enum class ChartMode(
    val labelFormatter: (e_2) -> String
) {
    MONTHLY({ date -> date.toMonthlyLabel() }),
    YEARLY({ date -> date.toYearlyLabel() })
}
