/*
 * Reacts to an account result: on success it reports the account's contract type code and zip code
 * to the analytics reporter as user properties, and it ignores failures.
 */
package app.account.preferences

import app.account.domain.DataError
import com.solretia.weenergies.models.Account
import arrow.core.Either
import p.b.i

class AccountDetailsUpdater(private val viewModel: AccountPreferencesViewModel) : (p.b.a<DataError, Account>) -> Unit {

    override fun invoke(result: p.b.a<DataError, Account>) {
        when (result) {
            is Either.Right -> {
                result.i.let {
                    // Only a primary or first account updates the user properties, so other
                    // accounts never overwrite them. A null zip code is passed on as null.
                    if (viewModel.currentPreferenceState.isPrimary || viewModel.currentPreferenceState.isFirst) {
                        viewModel.analyticsReporter.updateUserProperties(
                                commodity = it.contractTypeCode,
                                zipCode = it.zipCode?.let { zip -> t.y.l.P(zip) })
                    }
                }
            }
            is Either.Left -> {
                // ignore
            }
        }
    }
}
