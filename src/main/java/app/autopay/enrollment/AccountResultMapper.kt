/*
 * Turns a result holding an account id and an optional bank account into the enrollment call:
 * flatMapSingle hands the value to AccountBankLoader, which reaches the data store through this
 * mapper's presenter.
 */
package app.autopay.enrollment

import app.account.domain.DataError
import app.account.domain.flatMapSingle
import com.solretia.weenergies.models.AutopayBankAccount
import io.reactivex.Single
import io.reactivex.functions.Function
import p.b.a

internal class AccountResultMapper(val presenter: AutopayViewModel) :
    Function<a<DataError, Pair<String, AutopayBankAccount?>>, Single<a<DataError, Any>>> {
    override fun apply(accountResult: a<DataError, Pair<String, AutopayBankAccount?>>): Single<a<DataError, Any>> =
        accountResult.flatMapSingle(mapValue = AccountBankLoader(this))
}
