package app.paymentmethods.viewmodel

import app.account.domain.DataError
import io.reactivex.Single

class PaymentOptionsSource(private val viewModel: PaymentMethodsViewModel) : () -> Single<p.b.a<DataError, Boolean>> {
    override fun invoke(): Single<p.b.a<DataError, Boolean>> {
        // The store is called on every invoke, so the cache receives the data store's current
        // Single each time.
        return viewModel.paymentOptionsDataStore.isAutopayEnabled()
    }
}
