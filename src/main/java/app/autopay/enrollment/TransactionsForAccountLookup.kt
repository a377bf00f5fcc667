/*
 * Looks up an account's transactions by id, handing the id straight to the repository reached
 * through its outer scope and returning that result unchanged, errors included.
 */
package app.autopay.enrollment

import app.account.domain.DataError
import arrow.core.Either as Result
import com.solretia.weenergies.models.Transaction
import io.reactivex.Single

private class TransactionsForAccountLookup(
    private val outer: TransactionsScope
) : (String) -> Single<Result<DataError, List<Transaction>>> {

    override fun invoke(accountId: String): Single<Result<DataError, List<Transaction>>> {
        return outer.outer.repository.transactionsFor(accountId)
    }
}
