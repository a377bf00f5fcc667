package app.datastore

import app.account.data.CustomerDisabledCheck
import app.account.domain.AccountsDataStore
import app.account.domain.DataError
import arrow.core.Either
import io.reactivex.Flowable

/**
 * Whether the selected account's customer has restricted access (an account whose customer is not
 * among the user's counts as restricted), once for each selected account.
 */
fun AccountsDataStore.isSelectedAccountRestricted(): Flowable<Either<DataError, Boolean>> =
    selectedAccount().concatMapSingle { selected ->
        when (selected) {
            is Either.Left -> io.reactivex.Single.just<Either<DataError, Boolean>>(selected)
            is Either.Right -> getCustomers().map { customers ->
                when (customers) {
                    is Either.Left -> customers
                    is Either.Right -> Either.Right(CustomerDisabledCheck(selected.b, customers.b))
                }
            }
        }
    }
