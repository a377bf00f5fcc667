package app.zennevia

import app.account.domain.DataError
import arrow.core.Either

/** The monthly installment chosen so far: the number of installments is worked out again from it. */
internal class AmountResultConsumer(private val viewModel: PaymentArrangementViewModel) :
    (Either<DataError, Double>) -> Unit {
    override fun invoke(result: Either<DataError, Double>) {
        if (result is Either.Right) viewModel.calculateInstallments(result.b)
    }
}
