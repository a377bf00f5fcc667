package app.servicechoice

import app.account.domain.DataError
import app.base.ErrorType
import app.base.toErrorResult
import io.reactivex.functions.Function
import p.b.Result

/**
 * Inverts a successful boolean, so true becomes false. A NetworkError becomes
 * NoInternetConnectionError, and every other error becomes GeneralError.
 */
object NegateBooleanResultMapper :
    Function<Result<DataError, Boolean>, Result<ErrorType, Boolean>> by
    Function<Result<DataError, Boolean>, Result<ErrorType, Boolean>>({ result ->
        when (result) {
            is Result.Success -> Result.Success(!result.value)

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
