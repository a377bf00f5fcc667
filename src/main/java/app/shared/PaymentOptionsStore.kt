package app.shared

import app.account.domain.AccountsDataStore
import app.account.domain.DataError
import app.common.LoadingSpinnerViewModel
import app.datastore.isSelectedAccountRestricted
import arrow.core.Either
import com.solretia.weenergies.models.Account
import io.reactivex.Flowable

/** The selected account as the payment options enrollments read it. */
object PaymentOptionsStore {

    /** True when the selected account's customer has full access (not restricted). */
    fun isSelectedAndNotRestricted(accountsDataStore: AccountsDataStore): Flowable<Either<DataError, Boolean>> =
        accountsDataStore.isSelectedAccountRestricted().map { result -> result.map { restricted -> !restricted } }

    /** The selected account, loading under the given spinner. */
    fun currentAccount(
        accountsDataStore: AccountsDataStore,
        loadingSpinnerViewModel: LoadingSpinnerViewModel
    ): Flowable<Either<DataError, Account>> = accountsDataStore.selectedAccount(loadingSpinnerViewModel)
}
