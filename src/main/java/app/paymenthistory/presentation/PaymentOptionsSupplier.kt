/*
 * Supplies, on each call, the payment options store's Single telling whether autopay is enabled,
 * or a DataError.
 */
package app.paymenthistory.presentation

import app.account.domain.DataError
import io.reactivex.Single

class PaymentOptionsSupplier(
        private val viewModel: PaymentHistoryViewModel
) : Function0<Single<p.b.a<DataError, Boolean>>> {
    override fun invoke() = viewModel.paymentOptionsStore.isAutopayEnabled()
}
