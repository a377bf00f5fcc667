package app.budget.billing.ui

import app.account.domain.DataError
import app.base.ErrorType
import arrow.core.Either
import io.reactivex.functions.Function

/**
 * The enrollment's outcome for its screen: success without a value; a missing connection stays
 * itself, every other failure is the enrollment error the screen explains in a dialog.
 */
object BudgetBillingResultMapper : Function<Either<DataError, Any>, Either<ErrorType, Unit>> {
    override fun apply(result: Either<DataError, Any>): Either<ErrorType, Unit> =
        result.map { Unit }.mapLeft { error ->
            if (error is DataError.NetworkError) ErrorType.NoInternetConnectionError else ErrorType.AutomaticPaymentEnrollError
        }
}
