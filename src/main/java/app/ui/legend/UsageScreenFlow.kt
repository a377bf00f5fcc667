/*
 * Builds the bill comparison card stream from four inputs: the selected bill, the bill it is
 * compared to, the current bottom tab and the selected account. The comparison bill is found from
 * the selected index, preferring the bill for the same month one year earlier and otherwise taking
 * the next bill in the list. The totals of the two bills set the trend direction. The direction in
 * turn picks the message, its number format and the trend icon. All input streams and the
 * bill-to-item conversion come from UsageViewModel.
 */
package app.ui.legend

import androidx.annotation.StringRes
import app.account.domain.DataError
import app.account.domain.dataModelError
import app.analytics.resultBiFunction
import app.analytics.resultFunction4
import app.common.CardStateLookup
import app.common.DateFormatter2
import app.common.ResourceText
import app.dashboard.BottomNavTab
import arrow.core.Either as Result
import app.ui.model.LoadingBillComparisonCard
import app.ui.model.UiBaseModel
import app.ui.model.UiBillComparisonCard
import app.ui.model.VisibleBillComparisonCard
import com.solretia.weenergies.models.Account
import com.solretia.weenergies.models.Bill
import com.wecenergygroup.wps.R
import io.reactivex.Flowable
import io.reactivex.functions.Function
import kotlin.math.abs
import kotlin.math.floor

class UsageScreenFlow(private val viewModel: UsageViewModel) : Function<Result<*, *>, Flowable<Result<DataError, UiBillComparisonCard>>> {
    /**
     * Each call builds a new stream. It emits the loading card first, then one card each time any
     * input emits once all four inputs have emitted. If the combined inputs complete without a
     * value, it emits a NoData error instead; startWith is applied last, so the loading card does
     * not count as a value for switchIfEmpty.
     */
    override fun apply(result: Result<*, *>): Flowable<Result<DataError, UiBillComparisonCard>> {
        // b1 is the selected bill and b2 is its comparison bill; the trend is null whenever either
        // bill is missing, and no message is shown in that case.
        val billTotals: (Bill?, Bill?, BottomNavTab, Account) -> UiBillComparisonCard = { b1, b2, currentNavigationItem, selectedAccount ->
            val b1d = CardStateLookup.totalCharges(b1)
            val b2d = CardStateLookup.totalCharges(b2)
            val trendDirection = when {
                (b1 == null || b2 == null) -> null
                // The trend is DOWN when the selected bill's total is lower than the comparison
                // bill's total, e.g. 80.0 against 100.0.
                b1d < b2d -> TrendDirection.TRENDING_DOWN
                b1d == b2d -> TrendDirection.TRENDING_SAME
                else -> TrendDirection.TRENDING_UP
            }
            val galCharges = b1?.naturalGasCharges?.toDouble() ?: 0.0
            val userHasGalCharges = galCharges > 0
            val eleCharges = b1?.electricCharges?.toDouble() ?: 0.0
            val userHasElectricCharges = eleCharges > 0

            val commodity = when {
                // Gas-only or electric-only text needs a positive charge for that commodity alone;
                // having both charges, or neither, falls to the combined gas and electric text.
                userHasGalCharges && !userHasElectricCharges -> ResourceText(R.string.usage_bill_comparison_commodity_gas)
                userHasElectricCharges && !userHasGalCharges -> ResourceText(R.string.usage_bill_comparison_commodity_electric)
                else -> ResourceText(R.string.usage_bill_comparison_commodity_gas_and_electric)
            }

            val message: ResourceText = when (trendDirection) {
                TrendDirection.TRENDING_UP -> {
                    val diff: Double = abs(b1d - b2d)
                    // Whole-dollar differences use the dollars format with an Int, e.g. 120.0 -
                    // 100.0 gives 20; 120.5 - 100.0 gives 20.5, which uses the cents format with
                    // the Double.
                    val isWholeNumber: Boolean = diff == floor(diff)
                    @StringRes val fmt = if (isWholeNumber) R.string.usage_bill_comparison_higher_message_with_dollars else R.string.usage_bill_comparison_higher_message_with_cents
                    // The !! checks cannot fail here, because a non-null trend requires both bills
                    // to be present.
                    ResourceText(
                            fmt,
                            DateFormatter2.formatDate(b1!!.endDate),
                            commodity,
                            (if (isWholeNumber) diff.toInt() else diff),
                            DateFormatter2.formatDate(b2!!.endDate)
                    )
                }
                TrendDirection.TRENDING_SAME -> {
                    ResourceText(
                            R.string.usage_bill_comparison_equal_message,
                            DateFormatter2.formatDate(b1!!.endDate),
                            commodity,
                            DateFormatter2.formatDate(b2!!.endDate)
                    )

                }
                // Same as the UP branch, using the lower-message formats; abs keeps the difference
                // positive, e.g. 80.0 - 100.0 gives 20.
                TrendDirection.TRENDING_DOWN -> {
                    val diff: Double = abs(b1d - b2d)
                    val isWholeNumber: Boolean = diff == floor(diff)
                    @StringRes val fmt = if (isWholeNumber) R.string.usage_bill_comparison_lower_message_with_dollars else R.string.usage_bill_comparison_lower_message_with_cents
                    ResourceText(
                            fmt,
                            DateFormatter2.formatDate(b1!!.endDate),
                            commodity,
                            (if (isWholeNumber) diff.toInt() else diff),
                            DateFormatter2.formatDate(b2!!.endDate)
                    )

                }
                null -> ResourceText.EMPTY
            }

            val overviewTitle = if (b2 != null) R.string.usage_bill_comparison_title else R.string.usage_bill_comparison_overview_title
            val trendIcon = if (trendDirection == TrendDirection.TRENDING_DOWN) R.drawable.bill_comparison_trend_down else R.drawable.bill_comparison_trend_up
            val showTitle = (b2 != null)
            val showTrendIcon: Boolean = trendDirection == TrendDirection.TRENDING_UP || trendDirection == TrendDirection.TRENDING_DOWN
            val selectedBill: UiBaseModel = viewModel.billToCard(b1)
            val showSelectedBill = b2 != null
            val priorYearBill: UiBaseModel = viewModel.billToCard(b2)
            val showBillEmptyView = b2 != null
            val showAccountCreation = currentNavigationItem == BottomNavTab.MyBillTab
            VisibleBillComparisonCard(cardTitleResId = overviewTitle, cardMessage = message, cardMessageVisible = showTitle, trendingIconVisible = showTrendIcon, trendingIconResId = trendIcon, currentBillItem = selectedBill, currentMonthYearVisibility = showSelectedBill, previousBillItem = priorYearBill, previousBillVisible = showBillEmptyView, isUsageLinkVisible = showAccountCreation)
        }

        // Given the selected index, this returns the bill with the same month and a year one less
        // than bills[idx], and falls back to bills[idx + 1]. When idx is the last index, the
        // result is null, so there is nothing to compare.
        val priorYearBillFinder: (Int, List<Bill>) -> Bill? = { idx, bills ->
            if (idx < bills.size - 1) {
                // Example: idx 0 in a list of three bills, where bill 0 ends in month M of year Y.
                // The finder picks the first bill ending in month M of year Y - 1, otherwise
                // bills[1]. The !! throws if the selected bill has no end date.
                bills.find { it.endDate?.month == bills[idx].endDate!!.month && it.endDate?.year == bills[idx].endDate!!.year - 1 }
                        ?: if (bills.size > idx) bills[idx + 1] else null
            } else null
        }

        val selectedBillFlow = viewModel.selectedBillFlow
        val billsFlow = viewModel.billListFlow

        // pairs the index of the selected bill with the bill list to find the bill it is compared to
        val priorYearFlow = Flowable.combineLatest(
                viewModel.billsDataStoreWithSelection.selectedBillIndexStream,
                billsFlow,
                Result.resultBiFunction(priorYearBillFinder))
        // Repeated emissions of the same tab are dropped, so re-selecting a tab does not rebuild
        // the card.
        val bottomNavigationSelectedItemFlow: Flowable<Result<DataError, BottomNavTab>> =
                viewModel.dashboardViewModel.observeSelectedTab()
                        .distinctUntilChanged()
        // combine the selected bill with the bill it is compared to
        return Flowable.combineLatest(
                selectedBillFlow,
                priorYearFlow,
                bottomNavigationSelectedItemFlow,
                viewModel.accountFlow,
                Result.resultFunction4(billTotals))
                .switchIfEmpty(Flowable.just(dataModelError(DataError.NoData)))
                .startWith(Result.Right(LoadingBillComparisonCard))
    }
}
