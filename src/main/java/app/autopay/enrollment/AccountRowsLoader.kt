/*
 * Turns loaded account and bank-account pairs into autopay account list rows, or into a
 * screen-level error. It passes d an AutopayAccountRowsMapper that holds this loader, which is how
 * the mapper reaches viewModel, and then matches the outcome as Either.Right or Either.Left.
 */
package app.autopay.enrollment

import app.account.domain.DataError
import app.base.ErrorType
import app.base.UiModelResults
import com.solretia.weenergies.models.Account
import com.solretia.weenergies.models.AutopayBankAccount
import io.reactivex.functions.Function
import arrow.core.Either
import p.b.i
import p.b.d

class AccountRowsLoader(
    val viewModel: AutopayAccountsViewModel
) : Function<p.b.a<DataError, List<Pair<Account, AutopayBankAccount>>>, p.b.a<ErrorType, List<AutopayAccountListItem>>> {
    override fun apply( t: p.b.a<DataError, List<Pair<Account, AutopayBankAccount>>>): p.b.a<ErrorType, List<AutopayAccountListItem>> {
        return when (val rows = t.d(AutopayAccountRowsMapper(this))) {
            is Either.Right -> Either.Right(rows.i)
            is Either.Left -> UiModelResults.toErrorResult(
                if (rows.i is DataError.NetworkError) {
                    ErrorType.NoInternetConnectionError
                } else {
                    ErrorType.GeneralError
                }
            )
        }
    }
}
