package app.account.alerts

import app.account.domain.DataError
import app.account.domain.flatMapSingle
import arrow.core.Either as Result
import com.solretia.weenergies.models.Account
import io.reactivex.Single
import io.reactivex.functions.Function

class AccountDetailsLoader(private val owner: NotificationSetupViewModel) :
        Function<Result<DataError, String>, Single<Result<DataError, Account>>> {

    /**
     * Converts result for accounts key into single with fully-hydrated accounts data, or just
     * returns the Failure whence it came thru
     */
    override fun apply(it: Result<DataError, String>): Single<Result<DataError, Account>> {
        // The string inside a successful result is passed straight to getAccount as the account
        // key.
        return it.flatMapSingle {
            owner.accountsDataStore.getAccount(it)
        }
    }
}
