package app.payment.summary

import app.base.ErrorType
import app.base.UiModelResults
import app.account.domain.DataError
import com.solretia.weenergies.models.Account
import io.reactivex.functions.Function

/**
 * The result first goes through OpenAccountFilter; a NetworkError becomes
 * NoInternetConnectionError and every other DataError becomes GeneralError.
 */
internal object ArrangementResultMapper : Function<p.b.a<DataError, Account>, p.b.a<ErrorType, Boolean>> {
    override fun apply(result: p.b.a<DataError, Account>): p.b.a<ErrorType, Boolean> =
        when (val mapped = result.d(OpenAccountFilter)) {
            is p.b.a.c -> p.b.a.c(mapped.i)
            is p.b.a.b -> UiModelResults.toErrorResult(
                when (mapped.i) {
                    is DataError.NetworkError -> ErrorType.NoInternetConnectionError.instance
                    else -> ErrorType.GeneralError.instance
                }
            )
        }
}
