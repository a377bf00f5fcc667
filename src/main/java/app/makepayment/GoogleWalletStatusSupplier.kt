/*
 * Checks whether Google Wallet is ready to pay, handing that Single and the screen's
 * loadingSpinnerViewModel to CollectionUtils.withLoadingSpinner and returning the Single it gives
 * back.
 */
package app.makepayment

import app.account.domain.DataError
import app.analytics.CollectionUtils
import io.reactivex.Single

class GoogleWalletStatusSupplier(private val viewModel: PaymentMethodSelectionViewModel) : () -> Single<p.b.a<DataError, Boolean>> {

    override fun invoke(): Single<p.b.a<DataError, Boolean>> = CollectionUtils.withLoadingSpinner(
        viewModel.googleWalletDataStore.isReadyToPay(),
        viewModel.loadingSpinnerViewModel
    )
}
