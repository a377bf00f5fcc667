/*
 * Asks the view model's service-choice store whether service choice is enabled; the Single's type
 * matches VisibilityGate's input.
 */
package app.account.preferences

import app.account.domain.DataError
import io.reactivex.Single

class ServiceChoiceSource(
    val owner: AccountPreferencesViewModel
) : () -> Single<p.b.a<DataError, Boolean>> {
    override fun invoke(): Single<p.b.a<DataError, Boolean>> = owner.serviceChoiceDataStore.isServiceChoiceEnabled()
}
