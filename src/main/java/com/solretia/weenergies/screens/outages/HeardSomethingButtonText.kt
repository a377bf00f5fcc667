package com.solretia.weenergies.screens.outages

import app.account.domain.DataError
import app.base.ErrorType
import app.common.ResourceText
import arrow.core.Either
import com.wecenergygroup.wps.R
import io.reactivex.functions.Function

/**
 * The heard-something step's button label for the current answer: a yes goes on to describe the
 * hazard, a no just continues. A network error reads as no connection, any other as general.
 */
object HeardSomethingButtonText : Function<Either<DataError, YesNoAnswer>, Either<ErrorType, ResourceText>> {
    override fun apply(answer: Either<DataError, YesNoAnswer>): Either<ErrorType, ResourceText> =
        when (answer) {
            is Either.Right -> Either.Right(
                ResourceText(if (answer.b == YesNoAnswer.YES) R.string.outage_report_hear_something_yes_cta else R.string.general_continue)
            )
            is Either.Left -> Either.Left(
                if (answer.a is DataError.NetworkError) ErrorType.NoInternetConnectionError else ErrorType.GeneralError
            )
        }
}
