/*
 * Enrolls an account in autopay with the chosen bank account through the payment options data
 * store; when no bank account is present it returns an UnknownError data-model result without
 * calling the store.
 */
package app.autopay.enrollment

import app.account.domain.DataError
import app.account.domain.dataModelError
import com.solretia.weenergies.models.AutopayBankAccount
import io.reactivex.Single
import p.b.a

internal class AccountBankLoader(private val mapper: AccountResultMapper) : (Pair<String, AutopayBankAccount?>) -> Single<a<DataError, Any>> {
    override fun invoke(pair: Pair<String, AutopayBankAccount?>): Single<a<DataError, Any>> {
        val (accountId, bankAccount) = pair
        return if (bankAccount != null) {
            mapper.presenter.paymentOptionsDataStore.enrollAutopay(accountId, bankAccount)
        } else {
            Single.just(DataError.UnknownError.dataModelError)
        }
    }
}
