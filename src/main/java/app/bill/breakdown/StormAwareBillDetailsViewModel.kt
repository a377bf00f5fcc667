/*
 * Extends the bill selector view model with an account-status summary built for the selected
 * account id. The summary comes from the bound account, the selected bill and that account's
 * transactions. transactionFlow feeds summaryFlow, and AccountStatusListBuilder, given this view
 * model as owner, turns the three results into a status list wrapped in an Option.
 * observeBillSummaries suppresses the summary in storm mode and converts errors to ErrorType.
 */
package app.bill.breakdown

import app.account.data.selectedAccountId
import app.account.domain.BillDataStore2
import app.account.domain.DataError
import app.account.domain.TransactionDataStore
import app.account.domain.flatMapDataModel
import app.api.BannerDataSource
import app.analytics.combineResults3
import app.common.DateProvider
import app.common.LoadingSpinnerViewModel
import app.ui.model.AccountStatus
import app.ui.model.BillAmountDue
import arrow.core.Either
import arrow.core.Option
import com.solretia.weenergies.models.Account
import com.solretia.weenergies.models.Bill
import com.solretia.weenergies.models.Transaction
import com.solretia.weenergies.models.TransactionState
import io.reactivex.Flowable
import io.reactivex.functions.Function
import r.a.Rx.B
import r.a.Rx.G
import app.base.ErrorType
import app.base.UiModelResults

abstract class StormAwareBillDetailsViewModel<T : StormAwareBillDetailsViewModel<T>> constructor(
    billSelectorDataStore: BillDataStore2,
    val transactionDataStore: TransactionDataStore,
    remoteConfig: BannerDataSource,
    dateProvider: DateProvider,
    loadingSpinnerViewModel: LoadingSpinnerViewModel?
) : BillSelectorViewModel<T>(
    billSelectorDataStore,
    remoteConfig,
    dateProvider,
    loadingSpinnerViewModel
), AccountStatusListBuilder.Owner {

    /**
     * Combines the account loaded through bindingStore, selectedBillFlow and transactionFlow into
     * AccountStatus items, then maps each success with ListToOptionMapper. transactionFlow is
     * declared below and is read only inside this lambda, because Kotlin initializes properties in
     * order and a read at construction time would see an unset field.
     */
    val summaryFlow: Flowable<Either<DataError, Option<List<AccountStatus>>>> =
        billSelectorDataStore.selectedAccountId()
            .G {
                Flowable.combineLatest(
                    bindingStore.load(
                        SelectedAccountProvider(this)
                    ),
                    selectedBillFlow,
                    transactionFlow,
                    Either.combineResults3(AccountStatusListBuilder(this))
                ).B(Either.Right(emptyList<AccountStatus>()))
            }
            .map { it.map(ListToOptionMapper) }

    /**
     * Transactions are loaded for the selected account id through TransactionLoaderFactory, which
     * also receives the optional loading spinner.
     */
    val transactionFlow: Flowable<Either<DataError, List<Transaction>>> =
        billSelectorDataStore.selectedAccountId()
            .G {
                it.flatMapDataModel(transform = TransactionLoaderFactory(this, loadingSpinnerViewModel))
            }

    /**
     * Only scheduled and extracted transactions are listed as relevant states.
     */
    override val transactionStates: Array<TransactionState> =
        arrayOf(TransactionState.SCHEDULED, TransactionState.EXTRACTED)

    /**
     * The latest bill (index 0) shows the account's current payment due and stays enabled. Older
     * bills show their own total and are disabled, with the total clamped so that -12.5 or a null
     * bill gives 0.0.
     */
    override fun buildBillSummary(billIndex: Int, bill: Bill?, account: Account): BillAmountDue =
        if (billIndex == 0) {
            BillAmountDue(account.paymentAmountDue, isEnabled = true)
        } else {
            BillAmountDue(maxOf(bill?.total ?: 0.0, 0.0), isEnabled = false)
        }

    fun observeBillSummaries(): Flowable<Either<ErrorType, Option<List<AccountStatus>>>> {
        // Storm mode is read once per call. When it is on, a single empty Option is emitted and
        // summaryFlow is never subscribed.
        val summary = if (remoteConfig.isStormMode) {
            Flowable.just<Either<DataError, Option<List<AccountStatus>>>>(Either.Right(Option.empty()))
        } else {
            summaryFlow
        }

        return summary.map<Either<ErrorType, Option<List<AccountStatus>>>>(
            ForwardSuccessWithError
        )
    }

    /**
     * Successful Option values, including an empty one, pass through unchanged.
     */
    object ForwardSuccessWithError : Function<Either<DataError, Option<List<AccountStatus>>>, Either<ErrorType, Option<List<AccountStatus>>>> {
        override fun apply(result: Either<DataError, Option<List<AccountStatus>>>): Either<ErrorType, Option<List<AccountStatus>>> =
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
