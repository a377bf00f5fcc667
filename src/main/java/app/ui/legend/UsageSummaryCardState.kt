/*
 * Holds the display texts of the usage summary card. UsageSummaryMapper leaves gas or electricity
 * null when that commodity has no usage or no positive charge. toString reports the name
 * UiUsageSummaryCardVisible instead of this class's name.
 */
package app.ui.legend

import app.common.ResourceText

data class UsageSummaryCardState(val gasUsage: UsageData?, val electricityUsage: UsageData?, val summaryDate: ResourceText, val summaryDateContentDescription: ResourceText, val commodityTotal: ResourceText) : UsageCardState() {
    override fun toString(): String =
        "UiUsageSummaryCardVisible(gasUsage=$gasUsage, electricityUsage=$electricityUsage, summaryDate=$summaryDate, summaryDateContentDescription=$summaryDateContentDescription, commodityTotal=$commodityTotal)"
}
