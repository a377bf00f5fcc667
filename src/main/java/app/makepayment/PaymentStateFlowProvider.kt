/*
 * Supplies a flow built from the view model's data store check, wrapped by asEither together with
 * the view model's walletFlow.
 */
package app.makepayment

import app.account.domain.DataError
import app.analytics.asEither
import p.b.a
import r.a.u_2

class PaymentStateFlowProvider(private val viewModel: MakePaymentViewModel): () -> u_2<a<DataError, Boolean>> {
    override fun invoke(): u_2<a<DataError, Boolean>> {
        return viewModel.googleWalletDataStore.isNonGoogleWallet().asEither(viewModel.walletFlow)
    }
}
