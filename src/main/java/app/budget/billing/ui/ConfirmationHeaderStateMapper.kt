package app.budget.billing.ui

import app.base.ErrorType
import app.base.UiModelResults
import app.account.domain.DataError
import app.common.ResourceText
import com.solretia.weenergies.models.Account
import p.b.a
import io.reactivex.functions.Function

object ConfirmationHeaderStateMapper : Function<a<DataError, Account>, a<ErrorType, ResourceText>> {
    override fun apply(result: a<DataError, Account>): a<ErrorType, ResourceText> =
        when (val mapped = result.d(ConfirmationHeaderText)) {
            is a.c -> a.c(mapped.i)
            is a.b -> {
                // NetworkError maps to the no-connection error. Every other DataError becomes
                // GeneralError.
                val errorType =
                    when (mapped.i) {
                        is DataError.NetworkError -> ErrorType.NoInternetConnectionError.instance
                        else -> ErrorType.GeneralError.instance
                    }

                UiModelResults.toErrorResult(errorType)
            }
        }
}
