/*
 * Exposes bill-details screen state as RxJava Flowables built on one shared BillDataStore2. The
 * selected account and the selected indexed bill feed the header stream. The selected account also
 * feeds the disconnection-flag stream and, with the selected bill index, the bill-selection
 * stream. Every stream carries Either results, and the nested mappers turn a DataError into an
 * ErrorType: NetworkError becomes NoInternetConnectionError and anything else becomes
 * GeneralError. Subclasses choose the amount the header shows through computeBillAmount and
 * receive bill-selection results through renderState.
 */
package app.bill.breakdown

import app.account.data.accountBills
import app.account.data.selectedAccount
import app.account.data.selectedAccountFlow
import app.account.data.selectedAccountIndexedBill
import app.account.domain.BillDataStore2
import app.account.domain.DataError
import app.analytics.combineResults
import io.reactivex.rxkotlin.plusAssign
import app.base.BaseViewModel
import app.common.DateProvider
import app.common.LoadingSpinnerViewModel
import app.common.ResourceText
import app.common.formatDate
import app.ui.model.BillAmountDue
import app.ui.model.BillHeader
import arrow.core.Either
import com.solretia.weenergies.models.Account
import com.solretia.weenergies.models.Bill
import com.solretia.weenergies.screens.billdetails.history.BillHistoryActivity
import com.solretia.weenergies.utils.PromptScreenViewDecorator
import com.wecenergygroup.wps.R
import io.reactivex.Flowable
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.internal.functions.Functions
import r.a.Rx.p
import app.base.ErrorType
import app.base.UiModelResults

abstract class BillDetailsViewModel<T : BillDetailsViewModel<T>> constructor(
    val billSelectorDataStore: BillDataStore2,
    val dateProvider: DateProvider,
    val loadingSpinnerViewModel: LoadingSpinnerViewModel?
) : BaseViewModel<T>() {

    /**
     * These three source flows are built once, at construction, from the same store and spinner.
     * The two bill-based helpers both receive 25L.
     */
    val accountFlow: Flowable<Either<DataError, Account>> =
        selectedAccount(billSelectorDataStore, loadingSpinnerViewModel)
    val billListFlow: Flowable<Either<DataError, List<Bill>>> =
        accountBills(billSelectorDataStore, 25L, loadingSpinnerViewModel)
    val billFlow: Flowable<Either<DataError, Pair<Int, Bill?>>> =
        selectedAccountIndexedBill(billSelectorDataStore, 25L, loadingSpinnerViewModel)

    /**
     * The default amount is the bill total, or 0.0 when the bill is null, and it is always
     * enabled. billIndex and account are unused here and exist for overrides.
     */
    open fun computeBillAmount(billIndex: Int, bill: Bill?, account: Account): BillAmountDue =
        BillAmountDue(bill?.total ?: 0.0, isEnabled = true)

    /**
     * Emits the selected account's isDisconnected flag each time the store emits.
     * AccountFlagMapper converts a failed load to an ErrorType.
     */
    fun observeAccountFlag(): Flowable<Either<ErrorType, Boolean>> = billSelectorDataStore.selectedAccountFlow().map(
        AccountFlagMapper
    )

    object AccountFlagMapper : Function<Either<DataError, Account>, Either<ErrorType, Boolean>> {
        override fun apply(result: Either<DataError, Account>): Either<ErrorType, Boolean> =
            result.fold(
                { error ->
                    UiModelResults.toErrorResult(
                        when (error) {
                            is DataError.NetworkError -> ErrorType.NoInternetConnectionError
                            else -> ErrorType.GeneralError
                        }
                    )
                },
                { Either.Right(it.isDisconnected) }
            )
    }

    /**
     * combineLatest waits until both accountFlow and billFlow have emitted, then rebuilds the
     * header on each new value from either. The lambda receives the account and the index/bill
     * pair, and ForwardSuccess converts the combined result.
     */
    fun observeBillHeaders(): Flowable<Either<ErrorType, BillHeader>> {
        return Flowable.combineLatest(
            accountFlow,
            billFlow,
            Either.combineResults { account: Account, (idx, bill): Pair<Int, Bill?> ->
                val (title, contentDescription, dueDate) = when {
                    // With no bill, the title and description are empty and the null due date
                    // later becomes an empty string.
                    bill == null -> Triple(ResourceText.EMPTY, ResourceText.EMPTY, null)
                    // Index 0 is labelled as the latest bill. Any other index, say 3, gets a
                    // past-bill title and a date-range description built from the formatted start
                    // and end dates.
                    idx == 0 -> Triple(ResourceText(R.string.bill_history_latest),
                        ResourceText(R.string.bill_history_latest), bill.dueDate)
                    else -> Triple(
                        ResourceText(
                            R.string.bill_history_past,
                            formatDate(bill.startDate),
                            formatDate(bill.endDate)
                        ),
                        ResourceText(
                            R.string.date_range_content_description,
                            formatDate(bill.startDate),
                            formatDate(bill.endDate)
                        ),
                        bill.dueDate
                    )
                }

                // formatDate runs only when a due date exists, so the header never holds a null
                // due text.
                val due = dueDate?.let { formatDate(it) }.orEmpty()

                BillHeader(
                    title,
                    contentDescription,
                    due,
                    computeBillAmount(idx, bill, account)
                )
            }
        ).map(ForwardSuccess)
    }

    /**
     * Builds a fixed prompt with every listed visibility field set to 8, plus the empty-state
     * illustration, header and message.
     */
    fun observeEmptyState(): Flowable<Either<ErrorType, PromptScreenViewDecorator.Parameters>> {
        val promptParams = PromptScreenViewDecorator.Parameters(
            footerVisibility = 8,
            largeHeaderVisibility = 8,
            subtitleVisibility = 8,
            primaryButtonVisibility = 8,
            illustrationId = R.drawable.bill_details_empty_image,
            secondaryButtonVisibility = 8,
            headerTextId = R.string.bill_details_empty_header,
            bodyTextResource = ResourceText(R.string.bill_details_empty_message)
        )
        // The explicit type argument widens the element type from Either.Right to
        // Either<ErrorType, …>. The stream emits once and completes.
        return Flowable.just<Either<ErrorType, PromptScreenViewDecorator.Parameters>>(
            Either.Right(promptParams)
        )
    }

    /**
     * Pairs the latest account with the selected bill index, builds
     * BillHistoryActivity.Parameters, converts any DataError and passes the result to renderState.
     * Each call adds another subscription to disposables.
     */
    fun subscribeBillSelection() {
        disposables +=
            Flowable.combineLatest(
                accountFlow,
                billSelectorDataStore.selectedBillIndexStream,
                Either.combineResults(BillHistoryItemMapper)
            ).p().subscribe(
                Consumer { billResult: Either<DataError, BillHistoryActivity.Parameters> ->
                    renderState(
                        billResult.fold(
                            { error ->
                                UiModelResults.toErrorResult(
                                    when (error) {
                                        is DataError.NetworkError -> ErrorType.NoInternetConnectionError
                                        else -> ErrorType.GeneralError
                                    }
                                )
                            },
                            { Either.Right(it) }
                        )
                    )
                },
                Functions.ON_ERROR_MISSING,
                Functions.EMPTY_ACTION
            )
    }

    abstract fun renderState(parameters: Either<ErrorType, BillHistoryActivity.Parameters>): Unit

    /**
     * A null nickname becomes an empty string, so the parameters always carry a non-null name
     * alongside the index.
     */
    object BillHistoryItemMapper : Function2<Account, Int, BillHistoryActivity.Parameters> {
        override fun invoke(account: Account, idx: Int): BillHistoryActivity.Parameters =
            BillHistoryActivity.Parameters(account.nickname ?: "", idx)
    }

    /**
     * Used by observeBillHeaders. A successful header passes through unchanged.
     */
    object ForwardSuccess : Function<Either<DataError, BillHeader>, Either<ErrorType, BillHeader>> {
        override fun apply(result: Either<DataError, BillHeader>): Either<ErrorType, BillHeader> =
            result.fold(
                { error ->
                    UiModelResults.toErrorResult(
                        when (error) {
                            is DataError.NetworkError -> ErrorType.NoInternetConnectionError
                            else -> ErrorType.GeneralError
                        }
                    )
                },
                { Either.Right(it) }
            )
    }
}
