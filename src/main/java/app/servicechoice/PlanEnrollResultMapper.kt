package app.servicechoice

import app.account.domain.DataError
import app.base.ErrorType
import app.base.UiModelResults
import app.common.ResourceText
import io.reactivex.functions.Function

internal object PlanEnrollResultMapper : Function<p.b.a<DataError, Boolean>, p.b.a<ErrorType, ResourceText>> {

    override fun apply(result: p.b.a<DataError, Boolean>): p.b.a<ErrorType, ResourceText> {
        // PlanButtonTextMapper is handed to d; then c is rewrapped, and in b a NetworkError
        // becomes NoInternetConnectionError, anything else GeneralError.
        return result.d(PlanButtonTextMapper).run {
            when (this) {
                is p.b.a.c -> p.b.a.c(this.i)
                is p.b.a.b -> {
                    val errorType = when (this.i) {
                        is DataError.NetworkError -> ErrorType.NoInternetConnectionError
                        else -> ErrorType.GeneralError
                    }
                    UiModelResults.toErrorResult(errorType)
                }
            }
        }

    }
}
