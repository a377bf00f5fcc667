/*
 * Builds empty-chart strings from a bill list: a fixed title, plus a short-history body when there
 * are under 13 bills, otherwise empty text.
 */
package app.ui.legend

import app.common.ResourceText
import com.solretia.weenergies.models.Bill
import com.wecenergygroup.wps.R

object EmptyStateMapper : Function1<List<Bill>, EmptyChartStrings> {
    override fun invoke(bills: List<Bill>): EmptyChartStrings {
        return EmptyChartStrings(
            title = ResourceText(R.string.usage_empty_chart_title),
            body = if (bills.size >= 13)
                ResourceText.EMPTY
            else ResourceText(R.string.usage_empty_chart_short_history_body)
        )
    }
}
