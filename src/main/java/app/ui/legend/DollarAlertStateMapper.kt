/*
 * Turns each emitted account result into the dollar-limit card's state. A failure passes straight
 * through. Otherwise the account's bills and saved alert amount load together, and cardState
 * chooses one of three cards: hidden, empty, or the latest bill's total charges measured against
 * the amount.
 */
package app.ui.legend

import app.account.data.ThresholdLoader
import app.account.domain.DataError
import app.analytics.toCurrencyString
import app.common.CardStateLookup
import app.common.DateFormatter2
import app.common.ResourceText
import arrow.core.Either
import com.solretia.weenergies.models.Account
import com.solretia.weenergies.models.Bill
import com.wecenergygroup.wps.R
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function
import org.reactivestreams.Publisher

/**
 * The alert card of one account: with no alert amount saved the card is hidden; with an amount
 * but no bill yet it is empty; otherwise the latest bill's charges are measured against the
 * amount. The bills and the amount are loaded afresh for each account emitted.
 */
class DollarAlertStateMapper(private val viewModel: DollarLimitAlertCardViewModel) :
    Function<Either<DataError, Account>, Publisher<Either<DataError, AlertCardState>>> {

    /**
     * Each account emitted starts a fresh pair of loads, so a change of account never reuses an
     * older account's bills or amount.
     */
    override fun apply(result: Either<DataError, Account>): Publisher<Either<DataError, AlertCardState>> =
        when (result) {
            is Either.Left -> Flowable.just(Either.Left(result.a))
            is Either.Right -> {
                val account = result.b
                val store = viewModel.billDataStore
                // zip emits only after both loads finish.
                Single.zip(
                    store.getBills(account.id, account.hasElectricService, account.hasGasService, 25L),
                    ThresholdLoader(store, viewModel.loadingSpinnerViewModel)(account.id),
                    BiFunction { bills: Either<DataError, List<Bill>>, threshold: Either<DataError, Double?> ->
                        when {
                            // Bills are checked first, so when both loads fail, the bills' error
                            // is the one reported.
                            bills is Either.Left -> Either.Left(bills.a)
                            threshold is Either.Left -> Either.Left(threshold.a)
                            else -> Either.Right(cardState((bills as Either.Right).b, (threshold as Either.Right).b))
                        }
                    }
                ).toFlowable()
            }
        }

    companion object {
        /** Bills come latest first. */
        fun cardState(bills: List<Bill>, threshold: Double?): AlertCardState {
            // A zero or negative amount counts as no alert. This test runs before the bills are
            // looked at, so an account with neither an amount nor a bill is hidden, not empty.
            if (threshold == null || threshold <= 0.0) return HiddenAlertState
            val bill = bills.firstOrNull() ?: return EmptyAlertState
            val used = CardStateLookup.totalCharges(bill)
            // Charges equal to the amount count as under. With a limit of 100, 120 used is over by
            // 20, while 80 used leaves 20.
            val over = used > threshold
            // The difference is the same absolute gap in both cases. Only the chosen strings tell
            // over from left.
            val difference = Math.abs(threshold - used).toCurrencyString()
            // When the bill is over, progressValue exceeds maxProgressValue.
            return DollarAlertCardState(
                message = if (over)
                    ResourceText(R.string.usage_dollar_limit_over_message, DateFormatter2.formatDate(bill.endDate), difference)
                else
                    ResourceText(R.string.usage_dollar_limit_under_message, DateFormatter2.formatDate(bill.endDate), difference),
                maxProgress = ResourceText(R.string.usage_dollar_limit_max, threshold.toCurrencyString()),
                progressValue = used.toFloat(),
                maxProgressValue = threshold.toFloat(),
                progressBarContentDescription = ResourceText(
                    R.string.usage_dollar_limit_progress_description, used.toCurrencyString(), threshold.toCurrencyString()
                ),
                usedAmount = ResourceText(R.string.usage_dollar_limit_used, used.toCurrencyString()),
                differenceAmount = ResourceText(
                    if (over) R.string.usage_dollar_limit_over else R.string.usage_dollar_limit_left, difference
                ),
                viewUsageTextVisible = true
            )
        }
    }
}
