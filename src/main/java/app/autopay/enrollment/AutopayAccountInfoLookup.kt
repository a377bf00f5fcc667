/*
 * Answers whether the account behind autopay info has scheduled or pending transactions. Missing
 * info answers false at once. Otherwise the account's transactions are fetched, and
 * HasScheduledOrPendingTransactions reduces the list to a Boolean inside the result.
 */
package app.autopay.enrollment

import app.account.domain.DataError
import arrow.core.Either as Result
import com.solretia.weenergies.models.Account
import com.solretia.weenergies.models.AutopayBankAccount
import com.solretia.weenergies.models.Transaction
import io.reactivex.Single
import io.reactivex.functions.Function

private class AutopayAccountInfoLookup(
    private val outer: AutopayAccountInfoScope
) : (Pair<Account, AutopayBankAccount>?) -> Single<Result<DataError, Boolean>> {

    override fun invoke(autopayAccountInfo: Pair<Account, AutopayBankAccount>?): Single<Result<DataError, Boolean>> {
        // Null info skips the transactions request entirely and reports false as a success.
        return if (autopayAccountInfo == null) {
            Single.just(Result.Right(false))
        } else {
            outer.outer.transactionsDataStore
                .transactionsFor(autopayAccountInfo.first.id)
                .map(ScheduledTransactionsMapper)
        }
    }

    private object ScheduledTransactionsMapper : Function<Result<DataError, List<Transaction>>, Result<DataError, Boolean>> {

        override fun apply(result: Result<DataError, List<Transaction>>): Result<DataError, Boolean> {
            // Only a success is mapped; a failed fetch keeps its DataError.
            return result.map(object : (List<Transaction>) -> Boolean {
                override fun invoke(transactions: List<Transaction>): Boolean {
                    return HasScheduledOrPendingTransactions(transactions)
                }
            })
        }
    }
}
