/*
 * Builds the state for one chosen card and account key from the strings stored by
 * PaymentOptionCardRepository. A failed key result falls back to key "0", and a missing stored
 * state becomes a fresh undone one. A state that is done or dismissed is replaced by the owner's
 * EmptyCard placeholder.
 */
package account.repository

import app.account.domain.DataError
import app.account.domain.dataModelSuccess
import com.solretia.weenergies.models.PaymentOptionCard
import com.solretia.weenergies.models.PaymentOptionCardState
import io.reactivex.functions.Function
import arrow.core.Either
import p.b.i

/**
 * Helper that reads a card from the local store.
 */
class PaymentOptionCardStateMapper(
    private val owner: PaymentOptionCardRepository,
    private val card: PaymentOptionCard
) : Function<p.b.a<DataError, String>, p.b.a<DataError, PaymentOptionCardState>> {

    /**
     * The stored set is read again on every key emission, so changes written by markSelected or
     * clearSelection appear on the next key.
     */
    override fun apply(accountKeyResult: p.b.a<DataError, String>): p.b.a<DataError, PaymentOptionCardState> =
        when (accountKeyResult) {
            is Either.Right -> accountKeyResult.i
            is Either.Left -> "0"
        }
        .let { accountKey ->
            val storedCards = owner.storage.getCards()

            /** Check if card  is already stored. */
            PaymentOptionCardState.find(
                storedCards,
                accountKey,
                card
            ) ?: PaymentOptionCardState(
                accountKey = accountKey,
                card = card,
                isMarkedAsDone = false,
                deferCount = 0,
                isDismissedEarlier = false
            )
        }
        .let {
            // Once a card has been deferred or cleared, its stored state has isDismissedEarlier or
            // isMarkedAsDone set. From then on it maps to the placeholder.
            if (
                it.isMarkedAsDone ||
                it.isDismissedEarlier
            ) {
                owner.cardStateRelay
            } else {
                it.dataModelSuccess
            }
        }
}
