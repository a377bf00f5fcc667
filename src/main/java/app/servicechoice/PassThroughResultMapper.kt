package app.servicechoice

import app.account.domain.DataError
import app.base.ErrorType
import app.base.toErrorResult
import io.reactivex.functions.Function
import p.b.Result

/**
 * Success values pass unchanged. A NetworkError becomes NoInternetConnectionError, and every other
 * DataError becomes GeneralError.
 */
class PassThroughResultMapper<T> :
    Function<Result<DataError, T>, Result<ErrorType, T>> by
    Function<Result<DataError, T>, Result<ErrorType, T>>({ result ->
        when (result) {
            is Result.Success -> Result.Success(result.value)

            is Result.Failure ->
                ErrorType.run {
                    when (result.error) {
                        is DataError.NetworkError ->
                            NoInternetConnectionError.instance.toErrorResult()

                        else ->
                            GeneralError.instance.toErrorResult()
                    }
                }
        }
    })
