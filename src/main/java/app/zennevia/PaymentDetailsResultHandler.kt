/*
 * Forwards loaded arrangement details to the view model. A Right result calls
 * viewModel.handleDetails with the details, and a Left result is dropped without any call.
 */
package app.zennevia

import app.account.domain.DataError
import com.solretia.weenergies.models.PaymentArrangementDetails
import p.b.a
import arrow.core.Either
import p.b.i

class PaymentDetailsResultHandler(
    private val viewModel: PaymentArrangementViewModel,
) : (a<DataError, PaymentArrangementDetails>) -> Unit {

    override fun invoke(detailsResult: a<DataError, PaymentArrangementDetails>) {
        when (detailsResult) {
            is Either.Right -> viewModel.handleDetails(detailsResult.i)
            is Either.Left -> {}
        }
    }
}
