/*
 * Supplies the payment arrangement enrollment state as a UI result. It loads the state from the
 * view model's payment arrangement data store and applies ArrangementStateMapper through `n`, so
 * callers see ErrorType rather than DataError.
 */
package app.payment.summary

import app.base.ErrorType
import app.base.UiModelResults
import app.account.domain.DataError
import io.reactivex.functions.Function
import arrow.core.Either
import p.b.i
import r.a.Rx.n

class ArrangementStateSupplier(private val viewModel: PaymentSummaryViewModel) : () -> r.a.u_2<p.b.a<ErrorType, Boolean>> {
    /**
     * Each call asks the data store to load again rather than reusing an earlier load.
     */
    override fun invoke(): r.a.u_2<p.b.a<ErrorType, Boolean>> =
        viewModel.paymentArrangementDataStore.loadEnrollmentState().n(ArrangementStateMapper)

    /**
     * A right Boolean is rewrapped as is; a left NetworkError becomes NoInternetConnectionError
     * and any other error becomes GeneralError.
     */
    object ArrangementStateMapper : Function<p.b.a<DataError, Boolean>, p.b.a<ErrorType, Boolean>> {
        override fun apply(result: p.b.a<DataError, Boolean>): p.b.a<ErrorType, Boolean> =
            when (result) {
                is Either.Right -> Either.Right(result.i)
                is Either.Left -> UiModelResults.toErrorResult(
                    when (result.i) {
                        is DataError.NetworkError -> ErrorType.NoInternetConnectionError
                        else -> ErrorType.GeneralError
                    }
                )
            }
    }
}
