/*
 * Loads the service-choice state for one account id and reduces it to an Int result. The store is
 * reached through the back-references VisibilityLookup, VisibilityGate and then the
 * AccountPreferencesViewModel held as cardStore, so each link must be in place before invoke runs.
 */
package app.account.preferences

import app.account.domain.DataError
import com.solretia.weenergies.models.ServiceChoiceCardState
import io.reactivex.Single
import io.reactivex.functions.Function
import p.b.d

class ServiceChoiceLookup(
    val owner: VisibilityLookup
) : (String) -> Single<p.b.a<DataError, Int>> {
    override fun invoke(accountId: String): Single<p.b.a<DataError, Int>> = owner.owner.cardStore.serviceChoiceDataStore
        .getServiceChoices(accountId).map(ChoiceValueMapper)

    object ChoiceValueMapper :
        Function<p.b.a<DataError, ServiceChoiceCardState>, p.b.a<DataError, Int>> {
        // Used through map, so it runs once for each state that getServiceChoices emits.
        override fun apply(t: p.b.a<DataError, ServiceChoiceCardState>): p.b.a<DataError, Int> =
            t.d(ServiceChoiceCount)
    }
}
