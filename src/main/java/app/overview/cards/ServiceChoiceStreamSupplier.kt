/*
 * Each call returns the ServiceChoiceCardViewModel store's serviceChoiceAvailable Single;
 * observeCanShowCard hands this supplier to bindingStore.load.
 */
package app.overview.cards

import app.account.domain.DataError
import app.account.domain.serviceChoiceAvailable
import io.reactivex.Single

class ServiceChoiceStreamSupplier(val owner: ServiceChoiceCardViewModel) :
    Function0<Single<p.b.a<DataError, Boolean>>> {
  override fun invoke(): Single<p.b.a<DataError, Boolean>> = owner.serviceChoiceDataStore.serviceChoiceAvailable()
}
