/*
 * Routes the result of choosing a payment method into the view model's subjects. A successful
 * result either sends a selection with the method's id or signals completion. Any data error
 * becomes a general error on the completion subject.
 */
package app.makepayment

import app.account.domain.DataError
import app.base.ErrorType
import app.base.UiModelResults
import arrow.core.Either
import com.solretia.weenergies.models.PaymentMethod

class PaymentMethodSelectionHandler(private val viewModel: MakePaymentViewModel) :
    Function1<Either<DataError, Pair<Boolean, PaymentMethod?>>, Unit> {
    override fun invoke(result: Either<DataError, Pair<Boolean, PaymentMethod?>>) {
        when (result) {
            is Either.Right -> {
                // The flag decides whether the method is pushed as a selection or the flow just
                // completes.
                val (shouldAutoSelect, paymentMethod) = result.b
                if (shouldAutoSelect) {
                    // A null method still sends a selection, with an empty id.
                    val paymentMethodId = paymentMethod?.id ?: ""
                    viewModel.subjects.selectionSubject.onNext(
                        Either.Right(
                            UISelectPaymentMethodParameters(
                                paymentMethodId
                            )
                        )
                    )
                } else {
                    // Without auto-selection the method is not used at all; only completion is
                    // signaled.
                    viewModel.subjects.completionSubject.onNext(UiModelResults.unitResult)
                }
            }
            is Either.Left -> viewModel.subjects.completionSubject.onNext(
                UiModelResults.toErrorResult(
                    ErrorType.GeneralError
                )
            )
        }
    }
}
