/*
 * Fetches the service choice status for an id from serviceChoiceDataStore, three owner links up,
 * and hands ChoiceStatusMapper to n.
 */
package app.account.preferences

import app.account.domain.DataError
import p.b.a
import r.a.u_2
import r.a.Rx.n

internal class ServiceChoiceLoader(context: ChoiceLoadContext) : (String) -> u_2<a<DataError, Boolean>> {
    private val context = context
    override fun invoke(p1: String): u_2<a<DataError, Boolean>> {
        return context.owner.owner.owner.serviceChoiceDataStore.getServiceChoiceStatus(p1).n(ChoiceStatusMapper)
    }
}
