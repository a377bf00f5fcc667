package app.bill.breakdown

import app.account.data.selectedAccount2
import app.account.domain.DataError
import app.analytics.withLoadingSpinner
import app.common.LoadingSpinnerViewModel
import app.ui.model.AccountStatus
import arrow.core.Either
import arrow.core.Option
import com.solretia.weenergies.models.Account
import com.solretia.weenergies.models.Transaction
import io.reactivex.Flowable
import io.reactivex.Single

/** The selected account, read once for each load of the view model's binding store. */
class SelectedAccountProvider(private val viewModel: StormAwareBillDetailsViewModel<*>) :
    () -> Single<Either<DataError, Account>> {
    override fun invoke(): Single<Either<DataError, Account>> =
        viewModel.billSelectorDataStore.accountDataStore.selectedAccount2()
}

/** The transactions of one account, loaded with the view model's spinner showing. */
class TransactionLoaderFactory(
    private val viewModel: StormAwareBillDetailsViewModel<*>,
    private val spinner: LoadingSpinnerViewModel?
) : (String) -> Flowable<Either<DataError, List<Transaction>>> {
    override fun invoke(accountId: String): Flowable<Either<DataError, List<Transaction>>> =
        withLoadingSpinner(viewModel.transactionDataStore.getTransactions(accountId).toFlowable(), spinner)
}

/** A status list as an Option: none when there is no status to show. */
object ListToOptionMapper : (List<AccountStatus>) -> Option<List<AccountStatus>> {
    override fun invoke(statuses: List<AccountStatus>): Option<List<AccountStatus>> =
        if (statuses.isEmpty()) Option.empty() else Option.just(statuses)
}
