/*
 * Bill comparison card holding a title, a message, a trending icon and the current and previous
 * bill models. Each of these parts has a visibility flag, and one more flag covers the usage link.
 */
package app.ui.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.common.ResourceText

data class VisibleBillComparisonCard(
    @get:StringRes val cardTitleResId: Int,
    val cardMessage: ResourceText,
    val cardMessageVisible: Boolean,
    @DrawableRes val trendingIconResId: Int,
    val trendingIconVisible: Boolean,
    val currentBillItem: UiBaseModel,
    val currentMonthYearVisibility: Boolean,
    val previousBillItem: UiBaseModel,
    val previousBillVisible: Boolean,
    val isUsageLinkVisible: Boolean
) : UiBillComparisonCard() {

    /**
     * This replaces only the generated toString, using a different class-name prefix. The data
     * class still generates equals, hashCode and copy, and they cover all ten properties.
     */
    override fun toString(): String {
        return "UIVisibleBillComparisonCard(" +
                "cardTitleResId=$cardTitleResId, " +
                "cardMessage=$cardMessage, " +
                "cardMessageVisible=$cardMessageVisible, " +
                "trendingIconResId=$trendingIconResId, " +
                "trendingIconVisible=$trendingIconVisible, " +
                "currentBillItem=$currentBillItem, " +
                "currentMonthYearVisibility=$currentMonthYearVisibility, " +
                "previousBillItem=$previousBillItem, " +
                "previousBillVisible=$previousBillVisible, " +
                "isUsageLinkVisible=$isUsageLinkVisible)"
    }
}
