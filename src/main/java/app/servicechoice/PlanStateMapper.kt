package app.servicechoice

import app.account.domain.DataError
import app.base.ErrorType
import app.base.UiModelResults
import io.reactivex.functions.Function

internal object PlanStateMapper : Function<p.b.a<DataError, ServiceChoicePreferences>, p.b.a<ErrorType, ServiceChoicePreferences>> {

    override fun apply(prefsResult : p.b.a<DataError, ServiceChoicePreferences>) : p.b.a<ErrorType, ServiceChoicePreferences> {
        // c passes its value through; in b, NetworkError becomes NoInternetConnectionError and any
        // other DataError becomes GeneralError.
        return when (prefsResult) {
            is p.b.a.c -> p.b.a.c(prefsResult.i)
            is p.b.a.b -> {
                val errorType = when (prefsResult.i) {
                    is DataError.NetworkError -> ErrorType.NoInternetConnectionError
                    else -> ErrorType.GeneralError
                }
                UiModelResults.toErrorResult(errorType)
            }
        }
    }
}
