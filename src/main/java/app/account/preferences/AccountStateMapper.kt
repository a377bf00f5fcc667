package app.account.preferences

import app.account.domain.DataError
import app.base.ErrorType
import app.base.toErrorResult
import app.base.uiModelSuccess
import com.solretia.weenergies.models.Account
import io.reactivex.functions.Function

object AccountStateMapper : Function<p.b.a<DataError, Account>, p.b.a<ErrorType, Account>> {

    /**
     * Network failures map to NoInternetConnectionError; anything else becomes GeneralError,
     * matching PrimaryAccountStateMapper.
     */
    override fun apply(result: p.b.a<DataError, Account>): p.b.a<ErrorType, Account> =
        when (result) {
            is p.b.a.c -> result.i.uiModelSuccess
            is p.b.a.b -> when (result.i) {
                is DataError.NetworkError -> ErrorType.NoInternetConnectionError
                else -> ErrorType.GeneralError
            }.toErrorResult()
        }
}
