package account.repository

import app.account.domain.DataError
import arrow.core.Either
import com.solretia.weenergies.models.ContextualCard
import com.solretia.weenergies.models.ContextualCardState
import com.solretia.weenergies.models.GeneralAlertCard
import com.solretia.weenergies.models.LorleToBillingCard
import com.solretia.weenergies.models.OutageAlertCard
import com.solretia.weenergies.models.UsageAlertCard
import io.reactivex.Single
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function

/** Every contextual card the overview can show. */
val ALL_CARDS: List<ContextualCard> = listOf(LorleToBillingCard, GeneralAlertCard, OutageAlertCard, UsageAlertCard)

/** The stored state of a card, or a fresh one. */
class CardStateLookup(private val store: ContextualCardStore) : Function<ContextualCard, ContextualCardState> {
    override fun apply(card: ContextualCard): ContextualCardState = store.getCardState(card)
}

/** Asks whether the card of the state still applies, keeping the answer with its state. */
class CardStateSingleMapper(private val store: ContextualCardStore) :
        Function<ContextualCardState, Single<Pair<ContextualCardState, Either<DataError, Boolean>>>> {
    override fun apply(state: ContextualCardState): Single<Pair<ContextualCardState, Either<DataError, Boolean>>> =
        store.isCardActive(state.card).map { state to it }
}

/**
 * A card that no longer applies (or whose check failed) is dismissed, and its state is read again,
 * now done; an applying card keeps its state.
 */
class CardActivityMapper(private val store: ContextualCardStore) :
        Function<Pair<ContextualCardState, Either<DataError, Boolean>>, Single<ContextualCardState>> {
    override fun apply(stateAndResult: Pair<ContextualCardState, Either<DataError, Boolean>>): Single<ContextualCardState> {
        val (state, activeResult) = stateAndResult
        val isActive = activeResult.fold({ false }, { it })
        return if (isActive) Single.just(state)
        else store.dismissCard(state.card).andThen(Single.fromCallable { store.getCardState(state.card) })
    }
}

/** The state that passed the checks; the chain's last step before it is wrapped as a result. */
object CardStateSelector : Function<ContextualCardState, ContextualCardState> {
    override fun apply(state: ContextualCardState): ContextualCardState = state
}

/** Keeps the chosen card's state, so later reads take it without checking the cards again. */
class CurrentCardStateSaver(private val store: ContextualCardStore) : Consumer<Either<DataError, ContextualCardState>> {
    override fun accept(result: Either<DataError, ContextualCardState>) = store.cardStateSubject.onNext(result)
}

/** Pairs the answer of the activity check with its card state; a failed check counts as inactive. */
class CardStateWrapper(private val state: ContextualCardState) :
        Function<Either<DataError, Boolean>, Pair<ContextualCardState, Boolean>> {
    override fun apply(result: Either<DataError, Boolean>): Pair<ContextualCardState, Boolean> =
        state to result.fold({ false }, { it })
}
