/*
 * Each call returns the OverviewViewModel service choice store's serviceChoiceAvailable Single, so
 * the query is built only when this supplier is invoked.
 */
package app.overview.cards

import app.account.domain.DataError
import app.account.domain.serviceChoiceAvailable
import io.reactivex.Single

class ServiceChoiceAccessSupplier(val owner: OverviewViewModel) :
    Function0<Single<p.b.a<DataError, Boolean>>> {
  override fun invoke(): Single<p.b.a<DataError, Boolean>> = owner.serviceChoiceDataStore.serviceChoiceAvailable()
}
