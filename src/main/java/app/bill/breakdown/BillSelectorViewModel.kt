/*
 * Base view model that combines the selected account with the selected indexed bill into a
 * BillHeader stream. The header shows the latest-bill label for index 0, or a past-bill label
 * built from the formatted start and end dates. The total comes from buildBillSummary, which
 * subclasses may override. observeStatus swaps in a fixed value during storm mode and maps data
 * errors to UI error types.
 */
package app.bill.breakdown

import app.account.data.selectedAccount2
import app.account.data.selectedAccountBill
import app.account.data.selectedAccountIndexedBill
import app.account.domain.BillDataStore2
import app.account.domain.DataError
import app.api.BannerDataSource
import app.analytics.combineResults
import app.base.BaseViewModel
import app.base.ErrorType
import app.common.DateFormatter2
import app.common.DateProvider
import app.common.LoadingSpinnerViewModel
import app.common.ResourceText
import app.ui.model.BillAmountDue
import app.ui.model.BillHeader
import com.solretia.weenergies.models.Account
import com.solretia.weenergies.models.Bill
import com.wecenergygroup.wps.R
import io.reactivex.Flowable
import arrow.core.Either

abstract class BillSelectorViewModel<T : BillSelectorViewModel<T>>(

    val billSelectorDataStore: BillDataStore2,
    val remoteConfig: BannerDataSource,
    val dateProvider: DateProvider,
    val loadingSpinnerViewModel: LoadingSpinnerViewModel?
) : BaseViewModel<T>() {

    val accountFlow = billSelectorDataStore.selectedAccount2(loadingSpinnerViewModel)

    /**
     * Initializers run in textual order, so this call happens after accountFlow is created and
     * before selectedBillFlow.
     */
    init {
        billSelectorDataStore.selectedAccountBill(3, loadingSpinnerViewModel)
    }

    val selectedBillFlow = billSelectorDataStore.selectedAccountIndexedBill(3, loadingSpinnerViewModel)

    /**
     * combineLatest emits only after both flows have emitted, then again on each new account or
     * bill. A null bill yields empty labels and an empty due date.
     */
    private val statusFlow: Flowable<p.b.a<DataError, p.b.p_2<BillHeader>>> = Flowable.combineLatest(accountFlow, selectedBillFlow,
        p.b.a.combineResults { account: Account, (billIndex, bill): Pair<Int, Bill?> ->
            val (billSelectorMessage, dateRange, dueDate) =
                if (bill == null) Triple(ResourceText.EMPTY, ResourceText.EMPTY, null)
                else if (billIndex == 0) Triple(
                    ResourceText(R.string.bill_history_latest),
                    ResourceText(R.string.bill_history_latest),
                    bill.dueDate
                )
                else Triple(
                    ResourceText(
                        R.string.bill_history_past,
                        DateFormatter2.format(bill.startDate),
                        DateFormatter2.format(bill.endDate)
                    ),
                    ResourceText(
                        R.string.date_range_content_description,
                        DateFormatter2.format(bill.startDate),
                        DateFormatter2.format(bill.endDate)
                    ),
                    bill.dueDate
                )

            o.u.a.A(BillHeader(
                billingPeriod = billSelectorMessage,
                billingPeriodContentDescription = dateRange,
                dueDate = dueDate?.let { DateFormatter2.format(it) } ?: "",
                total = buildBillSummary(billIndex, bill, account)
            ))
        })

    /**
     * The default uses the bill's total, or 0.0 when there is no bill.
     */
    protected open fun buildBillSummary(billIndex: Int, bill: Bill?, account: Account): BillAmountDue =
        BillAmountDue(bill?.total ?: 0.0, true)

    /**
     * Storm mode is read once per call. When it is set, a single fixed Right is emitted and
     * statusFlow is not subscribed, so no header is built.
     */
    fun observeStatus(): Flowable<p.b.a<ErrorType, p.b.p_2<BillHeader>>> {
        val statusResultFlow: Flowable<p.b.a<DataError, p.b.p_2<BillHeader>>> =
            if (remoteConfig.isStormMode) Flowable.just(Either.Right(p.b.o_2))
            else statusFlow
        return statusResultFlow.map(ResultStateMapper())
    }

}
