package app.account

import app.account.domain.AccountsDataStore
import app.account.domain.DataError
import app.common.LoadingSpinnerViewModel
import arrow.core.Either
import com.solretia.weenergies.models.Account
import io.reactivex.Flowable
import io.reactivex.Single

/** The selected account, loaded again on each choice and refresh. */
fun AccountsDataStore.currentAccount(spinner: LoadingSpinnerViewModel? = null): Flowable<Either<DataError, Account>> =
    selectedAccount(spinner)

/** All the user's accounts with their details. */
fun AccountsDataStore.accountDetails(): Single<Either<DataError, List<Account>>> = getAccounts()
