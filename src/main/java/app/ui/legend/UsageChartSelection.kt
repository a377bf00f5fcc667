package app.ui.legend

import app.account.domain.DataError
import app.chart.UsageChartState
import arrow.core.Either
import com.solretia.weenergies.models.Bill

/**
 * True when the chart has no bar to draw.
 */
internal object ChartStateCondition : (UsageChartState) -> Boolean {
    override fun invoke(state: UsageChartState): Boolean = state.items.isEmpty()
}

/**
 * The year of bills that ends with the selected one: those that ended after the same date a year
 * earlier and not after the selected bill. Without a selection (or its end date) all bills stay.
 */
internal object SelectionBillsCombiner : (List<Bill>, Bill?) -> List<Bill> {
    override fun invoke(bills: List<Bill>, selected: Bill?): List<Bill> {
        val end = selected?.endDate ?: return bills
        val start = end.minusYears(1)
        return bills.filter { bill -> bill.endDate?.let { it > start && it <= end } ?: false }
    }
}

/**
 * Shows the bills narrowed to the selection's year.
 */
internal class SelectionBillsConsumer(private val viewModel: UsageChartViewModel) :
    (Either<DataError, List<Bill>>) -> Unit {
    override fun invoke(bills: Either<DataError, List<Bill>>) = viewModel.displayedBills.onNext(bills)
}

/**
 * Shows all the account's bills again.
 */
internal class AccountBillsConsumer(private val viewModel: UsageChartViewModel) :
    (Either<DataError, List<Bill>>) -> Unit {
    override fun invoke(bills: Either<DataError, List<Bill>>) = viewModel.displayedBills.onNext(bills)
}
