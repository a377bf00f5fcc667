package app.account.domain

import arrow.core.Either

/** The success without a value that the budget billing terms checkbox's binding reads. */
object LaunchPaymentAmountUiModel {
    @JvmField
    val unitDataModel: Either<DataError, Unit> = Either.Right(Unit)
}
