package app.account

import app.account.domain.AccountsDataStore
import app.account.domain.DataError
import app.common.LoadingSpinnerViewModel
import arrow.core.Either
import com.solretia.weenergies.models.Account
import com.solretia.weenergies.models.Customer
import io.reactivex.Flowable
import io.reactivex.Single

/** The selected account, loaded again on each choice and refresh. */
fun AccountsDataStore.currentAccount(spinner: LoadingSpinnerViewModel? = null): Flowable<Either<DataError, Account>> =
    selectedAccount(spinner)

/** All the user's accounts with their details. */
fun AccountsDataStore.accountDetails(): Single<Either<DataError, List<Account>>> = getAccounts()

/** The customer whose contracts hold the account [accountKey]; null when none does. */
fun AccountsDataStore.getCustomer(accountKey: String): Single<Either<DataError, Customer?>> =
    getCustomers().map { result ->
        result.map { customers -> customers.firstOrNull { customer -> customer.contracts.orEmpty().any { it.accountKey == accountKey } } }
    }
