/*
 * Provides the account update source from the view model's payment options data store, fetched
 * anew on each call.
 */
package app.account.preferences

import app.account.domain.DataError

class AccountPreferencesSwitchSource(private val viewModel: AccountPreferencesViewModel) : () -> r.a.u<p.b.a<DataError, Boolean>> {

    override fun invoke(): r.a.u<p.b.a<DataError, Boolean>> {
        return viewModel.paymentOptionsDataStore.updateAccount()
    }
}
