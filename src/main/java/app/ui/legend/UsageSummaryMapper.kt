/*
 * Maps a selected-bill result to a usage card state for the UI. A bill with no gas and no electric
 * usage, or no bill at all, becomes the empty state. Any other bill becomes a summary holding the
 * per-commodity charge and usage, the billing period texts and the currency total. Errors follow
 * the same mapping as SummaryStateMapper.
 */
package app.ui.legend

import app.account.domain.DataError
import app.analytics.toCurrencyText
import app.base.ErrorType
import app.common.CardStateLookup
import app.common.DateFormatter2
import app.common.ResourceText
import arrow.core.Either as Result
import com.solretia.weenergies.models.Bill
import com.wecenergygroup.wps.R
import io.reactivex.functions.Function
import p.b.value
import p.b.error
import app.base.UiModelResults

object UsageSummaryMapper : Function<Result<DataError, Bill?>, Result<ErrorType, UsageCardState>> {
    override fun apply(result: Result<DataError, Bill?>): Result<ErrorType, UsageCardState> =
        when (result) {
            is Result.Right -> {
                val bill = result.value
                // A null bill makes both safe calls null, so it also takes the empty branch.
                val state: UsageCardState = if (bill?.electricUsed == null && bill?.naturalGasUsed == null) {
                    EmptyUsageCardState
                } else {
                    // The !! cannot fail, because a null bill always takes the empty branch above.
                    val b = bill!!
                    // The gas entry exists only when gas usage is present and the gas charge is
                    // above zero; e.g. usage 40 with a charge of 0 leaves gasUsage null.
                    val gasUsage: UsageData? = b.naturalGasUsed?.let { thermsUsed ->
                        b.naturalGasCharges?.takeIf { it > 0 }?.let { gasCost ->
                            UsageData(gasCost.toCurrencyText(), ResourceText(R.string.usage_summary_card_total_format, thermsUsed))
                        }
                    }

                    val electricityUsage: UsageData? = b.electricUsed?.let { kWhUsed ->
                        b.electricCharges?.takeIf { it > 0 }?.let { kWhCharge ->
                            UsageData(kWhCharge.toCurrencyText(), ResourceText.ofText(kWhUsed.toInt().toString()))
                        }
                    }

                    // The same start and end dates feed both the visible range text and its
                    // content description for accessibility.
                    val summaryDate = ResourceText(R.string.bill_history_past, DateFormatter2.formatDate(b.startDate), DateFormatter2.formatDate(b.endDate))
                    val summaryDateContentDescription = ResourceText(R.string.date_range_content_description, DateFormatter2.formatDate(b.startDate), DateFormatter2.formatDate(b.endDate))
                    // The total comes from the whole bill through CardStateLookup, not from the
                    // two entries above, so it is set even when both entries are null.
                    val total = CardStateLookup.totalCharges(b).toCurrencyText()

                    UsageSummaryCardState(gasUsage, electricityUsage, summaryDate, summaryDateContentDescription, total)
                }
                Result.Right(state)
            }
            is Result.Left -> UiModelResults.toErrorResult(
                when (result.error) {
                    is DataError.NetworkError -> ErrorType.NoInternetConnectionError
                    else -> ErrorType.GeneralError
                }
            )
        }
}
