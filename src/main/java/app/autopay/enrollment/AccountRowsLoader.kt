package app.autopay.enrollment

import app.account.domain.DataError
import app.base.ErrorType
import app.base.UiModelResults
import com.solretia.weenergies.models.Account
import com.solretia.weenergies.models.AutopayBankAccount
import io.reactivex.functions.Function

class AccountRowsLoader(
    val viewModel: AutopayAccountsViewModel
) : Function<p.b.a<DataError, List<Pair<Account, AutopayBankAccount>>>, p.b.a<ErrorType, List<AutopayAccountListItem>>> {
    override fun apply( t: p.b.a<DataError, List<Pair<Account, AutopayBankAccount>>>): p.b.a<ErrorType, List<AutopayAccountListItem>> {
        // AutopayAccountRowsMapper gets this loader so it can reach viewModel. The rows result is
        // matched, not t, and its DataError is reduced to two ErrorTypes.
        return when (val rows = t.d(AutopayAccountRowsMapper(this))) {
            is p.b.a.c -> p.b.a.c(rows.i)
            is p.b.a.b -> UiModelResults.failure(
                if (rows.i is DataError.NetworkError) {
                    ErrorType.NoInternetConnectionError.instance
                } else {
                    ErrorType.GeneralError.instance
                }
            )
        }
    }
}
