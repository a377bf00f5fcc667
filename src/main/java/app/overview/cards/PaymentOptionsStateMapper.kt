/*
 * Ignores the incoming result and starts a card state load, wrapping the Maybe from
 * PaymentOptionCardStateSource in the presenter's loading tracker.
 */
package app.overview.cards

import app.account.domain.DataError
import com.solretia.weenergies.models.PaymentOptionCardState
import io.reactivex.Maybe
import io.reactivex.functions.Function

internal class PaymentOptionsStateMapper(presenter: PaymentOptionsCardModel) : Function<p.b.a<*, *>, Maybe<p.b.a<DataError, PaymentOptionCardState>>> {

    /**
     * Exposed internally so the state source can reach the data store and write the presenter's
     * state.
     */
    internal val presenter: PaymentOptionsCardModel = presenter

    override fun apply(it: p.b.a<*, *>): Maybe<p.b.a<DataError, PaymentOptionCardState>> {

        return presenter.loading.trackMaybe(PaymentOptionCardStateSource(this))
    }
}
