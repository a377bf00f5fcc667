/*
 * Supplies the card state load for PaymentOptionsStateMapper. It observes the data store's cards,
 * applies p, and attaches a consumer through c that stores each successful state on the presenter.
 * A Left passes through without touching the presenter.
 */
package app.overview.cards

import app.account.domain.DataError
import com.solretia.weenergies.models.PaymentOptionCardState
import io.reactivex.Maybe
import io.reactivex.functions.Consumer
import arrow.core.Either
import p.b.i
import p.b.c
import r.a.Rx.c
import r.a.Rx.p

internal class PaymentOptionCardStateSource(private val owner: PaymentOptionsStateMapper) : () -> Maybe<p.b.a<DataError, PaymentOptionCardState>> {

    /**
     * Loads the card state and keeps it on the presenter.
     */
    override fun invoke(): Maybe<p.b.a<DataError, PaymentOptionCardState>> {

        // presenter.state is lateinit, so reading it before the first Right has arrived throws
        // UninitializedPropertyAccessException. A Left leaves it unset or at its earlier value.
        return owner.presenter.paymentOptionCardDataStore.observeCards().p().c(Consumer<p.b.a<DataError, PaymentOptionCardState>> { state ->

            when (state) {

                is Either.Right -> owner.presenter.state = state.i

                is Either.Left -> {
                }
            }

        })
    }
}
