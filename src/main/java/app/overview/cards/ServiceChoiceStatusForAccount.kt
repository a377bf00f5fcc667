/*
 * Given an account id, fetches that account's service choice status and reduces it to a Boolean by
 * handing ServiceChoiceAvailablePredicate to the result's d. The DataError side is kept, so
 * CanAccessServiceChoiceMapper gets true only for an eligible account that is not enrolled.
 */
package app.overview.cards

import app.account.domain.DataError
import app.account.domain.serviceChoiceStatus
import com.solretia.weenergies.models.ServiceChoiceStatus
import io.reactivex.Single
import io.reactivex.functions.Function
import p.b.d

class ServiceChoiceStatusForAccount(
    val owner: CanAccessServiceChoiceMapper.AccountIdMapper
) : Function1<String, Single<p.b.a<DataError, Boolean>>> {
  override fun invoke(accountId: String): Single<p.b.a<DataError, Boolean>> =
      owner.owner.owner.owner.run {
        serviceChoiceDataStore.serviceChoiceStatus(accountId)
            .map(ServiceChoiceAvailabilityMapper)
      }

  object ServiceChoiceAvailabilityMapper :
      Function<p.b.a<DataError, ServiceChoiceStatus>, p.b.a<DataError, Boolean>> {
    override fun apply(it: p.b.a<DataError, ServiceChoiceStatus>): p.b.a<DataError, Boolean> =
        it.d(ServiceChoiceAvailablePredicate)
  }
}
