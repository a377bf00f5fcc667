package app.autopay.enrollment

import app.account.domain.DataError
import app.base.ErrorType
import app.base.error
import app.base.unitResult
import arrow.core.Either
import io.reactivex.Single
import io.reactivex.functions.Function

// Leaving autopay from the info carousel: the request (for the account id and whether a payment is
// pending, StringBooleanPairFactory) and its answer.

/** Leaves autopay for the account, cancelling the pending payment when there is one. */
class UnenrollRequestFactory(private val viewModel: AutopayViewModel) :
    Function<Either<DataError, Pair<String, Boolean>>, Single<Either<DataError, Any>>> {
    override fun apply(result: Either<DataError, Pair<String, Boolean>>): Single<Either<DataError, Any>> = when (result) {
        is Either.Left -> Single.just(result)
        is Either.Right -> viewModel.paymentOptionsDataStore.setAutopayEnabled(result.b.first, result.b.second)
    }
}

/** A refused unenrollment is the unenrollment error dialog's. */
object UnenrollConfirmationMapper : Function<Either<DataError, Any>, Either<ErrorType, Unit>> {
    override fun apply(result: Either<DataError, Any>): Either<ErrorType, Unit> = when (result) {
        is Either.Right -> unitResult
        is Either.Left -> ErrorType.AutomaticPaymentUnenrollmentErrorDialog.error()
    }
}

/** Once left, the flow closes; a refusal shows the unenrollment error ([AutopayViewModel.ViewEventSubjects.finishEvents]). */
class UnenrollResultHandler(private val viewModel: AutopayViewModel) : (Either<ErrorType, Unit>) -> Unit {
    override fun invoke(result: Either<ErrorType, Unit>) {
        viewModel.events.finishEvents.onNext(result)
    }
}
