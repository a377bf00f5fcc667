/*
 * Turns a payment amount result into a dialog event. A Right result starts a Google Wallet payment
 * data request built from result.i as a PriceWalletPayment, and a Left skips the request. Both
 * paths go through PaymentResultMapper, so dialogSubject receives the same ErrorType-based result
 * shape either way.
 */
package app.makepayment

import app.account.domain.DataError
import app.base.ErrorType
import app.base.UiModelResults
import com.solretia.weenergies.models.PriceWalletPayment
import io.reactivex.functions.Function
import io.reactivex.rxkotlin.subscribeBy
import arrow.core.Either
import p.b.i
import p.b.h

class GoogleWalletPaymentHandler(private val viewModel: MakePaymentViewModel) : (p.b.a<DataError, Double>) -> Unit {

    override fun invoke(result: p.b.a<DataError, Double>) {
        when (result) {
            is Either.Right -> viewModel.googleWalletDataStore.getPaymentData(
                PriceWalletPayment(result.i)
            ).map(PaymentResultMapper).subscribeBy(onSuccess = {
                viewModel.subjects.dialogSubject.onNext(it)
            })
            is Either.Left -> {
                // The DataError is rewrapped as a Left of the mapper's input type, so a failed
                // amount lookup gets the same error mapping as a failed wallet request.
                viewModel.subjects.dialogSubject.onNext(PaymentResultMapper.apply(Either.Left(result.i)))
            }
        }
    }

    object PaymentResultMapper :
        Function<p.b.a<DataError, e.f.a.b.q.h<e.f.a.b.r.i>>, p.b.a<ErrorType, e.f.a.b.q.h<e.f.a.b.r.i>>> {

        override fun apply(t: p.b.a<DataError, e.f.a.b.q.h<e.f.a.b.r.i>>): p.b.a<ErrorType, e.f.a.b.q.h<e.f.a.b.r.i>> {
            return when (t) {
                is Either.Right -> Either.Right(t.i)
                is Either.Left -> UiModelResults.toErrorResult(
                    t.i.let {
                        // Only DataError.NetworkError becomes NoInternetConnectionError and every
                        // other DataError becomes GeneralError, while a Right passes through
                        // unchanged.
                        when (it) {
                            is DataError.NetworkError -> ErrorType.NoInternetConnectionError
                            else -> ErrorType.GeneralError
                        }
                    }
                )
            }
        }
    }
}
