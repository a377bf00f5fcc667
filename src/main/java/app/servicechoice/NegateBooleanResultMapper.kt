/*
 * Maps a Boolean data result to a UI result. A successful value is inverted, so Right(true)
 * becomes Right(false), and any DataError is collapsed into one of two ErrorType results.
 */
package app.servicechoice

import app.account.domain.DataError
import app.base.ErrorType
import app.base.toErrorResult
import io.reactivex.functions.Function
import arrow.core.Either as Result
import p.b.value
import p.b.error
import app.base.ErrorType.NoInternetConnectionError
import app.base.ErrorType.GeneralError

object NegateBooleanResultMapper :
    Function<Result<DataError, Boolean>, Result<ErrorType, Boolean>> by
    Function<Result<DataError, Boolean>, Result<ErrorType, Boolean>>({ result ->
        when (result) {
            is Result.Right -> Result.Right(!result.value)

            is Result.Left ->
                run {
                    // Only DataError.NetworkError becomes NoInternetConnectionError. Every other
                    // DataError subtype, including any added later, falls into GeneralError.
                    when (result.error) {
                        is DataError.NetworkError ->
                            NoInternetConnectionError.toErrorResult()

                        else ->
                            GeneralError.toErrorResult()
                    }
                }
        }
    })
