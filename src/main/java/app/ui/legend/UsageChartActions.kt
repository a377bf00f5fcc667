package app.ui.legend

import app.account.domain.DataError
import app.base.ErrorType
import app.base.UiModelResults
import app.chart.ChartMode
import app.common.CardStateLookup
import arrow.core.Either
import com.solretia.weenergies.models.Bill
import io.reactivex.functions.Function
import y.c.a.e_2

/** A network failure shows as no connection, any other failure as a general error. */
private fun DataError.toErrorType(): ErrorType =
    if (this is DataError.NetworkError) ErrorType.NoInternetConnectionError else ErrorType.GeneralError

/**
 * The index, in the account's bills, of the bill whose bar was tapped (the bar carries its bill's
 * end date); -1 when no bill ends on that date.
 */
class BillIndexMapper(private val endDate: e_2) : Function<Either<DataError, List<Bill>>, Either<DataError, Int>> {
    override fun apply(bills: Either<DataError, List<Bill>>): Either<DataError, Int> = when (bills) {
        is Either.Right -> Either.Right(bills.b.indexOfFirst { it.endDate == endDate })
        is Either.Left -> Either.Left(bills.a)
    }
}

/** Selects the tapped bar's bill; a failed lookup or a bar without a bill changes nothing. */
class SelectedIndexConsumer(private val viewModel: UsageChartViewModel) : (Either<DataError, Int>) -> Unit {
    override fun invoke(index: Either<DataError, Int>) {
        if (index is Either.Right && index.b >= 0) viewModel.billSelectorDataStore.selectBill(index.b)
    }
}

/**
 * The bill picked in the bill history (its index in the account's bills) becomes the selection.
 * In the yearly view the chart goes back to all bills, so the picked one is among the bars.
 */
class TabSelectedConsumer(private val viewModel: UsageChartViewModel, private val index: Int) :
    (Either<DataError, ChartMode>) -> Unit {
    override fun invoke(mode: Either<DataError, ChartMode>) {
        viewModel.billSelectorDataStore.selectBill(index)
        if (mode is Either.Right && mode.b == ChartMode.YEARLY) viewModel.onChartModeSelected(ChartMode.MONTHLY)
    }
}

/** The strings of the empty chart for the account's bills. */
object BillToStateMapper : Function<Either<DataError, List<Bill>>, Either<ErrorType, EmptyChartStrings>> {
    override fun apply(bills: Either<DataError, List<Bill>>): Either<ErrorType, EmptyChartStrings> = when (bills) {
        is Either.Right -> Either.Right(EmptyStateMapper(bills.b))
        is Either.Left -> UiModelResults.toErrorResult(bills.a.toErrorType())
    }
}

/** The selected bill's charges (electric, gas and other); 0 without a selected bill. */
object BillToUsageMapper : Function<Either<DataError, Bill?>, Either<ErrorType, Double>> {
    override fun apply(bill: Either<DataError, Bill?>): Either<ErrorType, Double> = when (bill) {
        is Either.Right -> Either.Right(CardStateLookup.totalCharges(bill.b))
        is Either.Left -> UiModelResults.toErrorResult(bill.a.toErrorType())
    }
}
