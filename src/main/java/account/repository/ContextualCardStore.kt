/*
 * Chooses which contextual card to show and records views and dismissals in a set of serialized
 * card states held in CardStateStore. observeCardStates first returns the state already held in
 * the shared cards subject. Only when that is empty does it walk ALL_CARDS, filter and sort them,
 * and run them through two concatMapSingle stages. It keeps the first result that passes
 * ActiveCardFilter and saves it as the current state. Either way, a result is dropped when the
 * stored state shows the card done or its defer count has moved. recordCardView, dismissCard and
 * saveCardState read the whole stored set, change one entry and write the whole set back.
 */
package account.repository

import app.account.domain.ContextualCardDataStore
import app.account.domain.DataError
import app.cardcache.CardStateStore
import app.cardcache.impl.ContextualCardsHolder
import com.solretia.weenergies.models.ContextualCard
import com.solretia.weenergies.models.ContextualCardState
import arrow.core.Either
import r.a.Completable
import r.a.Flowable
import r.a.Maybe
import r.a.Scheduler
import r.a.Single
import p.b.value

class ContextualCardStore(
  val isCardActive: (ContextualCard) -> Single<Either<DataError, Boolean>>,
  contextualCardCache: ContextualCardsHolder,
  val storage: CardStateStore,
  val ioScheduler: Scheduler
) : ContextualCardDataStore {
  /**
   * Read through .value each time observeCardStates is subscribed to.
   */
  val cardStateSubject = contextualCardCache.subject

  override fun observeCardStates(): Maybe<Either<DataError, ContextualCardState>> {
    // Emits the cached card state, if one is present
    val currentCardState: Maybe<Either<DataError, ContextualCardState>> = Maybe.defer {
      // defer reads the subject at subscription time, not when observeCardStates is called.
      cardStateSubject.value?.let { Maybe.just(it) } ?: Maybe.empty()
    }

    val orderedNonCompletedCards = Flowable.fromIterable(ALL_CARDS)
      .map(CardStateLookup(this))
      .filter(ActiveCardFilter)
      .sorted(CardStateComparator)

    // concatMapSingle handles one card at a time in sort order, with 2 as its prefetch count.
    // ActiveCardFilter runs again after the checks.
    val activeCardStates = orderedNonCompletedCards
      .concatMapSingle(CardStateSingleMapper(this), 2)
      .concatMapSingle(CardActivityMapper(this), 2)
      .filter(ActiveCardFilter)
      .map(CardStateSelector)

    // firstElement stops the flow once one card passes, so later cards are never checked. The
    // result is empty if no card passes. subscribeOn moves this work onto ioScheduler.
    val orderedActiveCards = activeCardStates
      .firstElement()
      .map(ContextualCardStateWrapper)
      .doOnSuccess(CurrentCardStateSaver(this))
      .subscribeOn(ioScheduler)

    // switchIfEmpty runs the card search only when the subject held nothing, and the filter then
    // checks both sources.
    return currentCardState
      .switchIfEmpty(orderedActiveCards)
      .filter(::wasNotDismissedEarlier)
  }

  // A card counts as not dismissed while its stored state is open and its defer count is unchanged
  private fun wasNotDismissedEarlier(result: Either<DataError, ContextualCardState>): Boolean = when (result) {
    is Either.Right -> {
      // Destructuring takes the Right's value, the state that was emitted.
      val (cardState) = result
      val storedState = getCardState(cardState.card)
      // For example, if a state was emitted with deferCount 1 and a view since raised the stored
      // count to 2, it is dropped.
      !storedState.isMarkedAsDone && storedState.deferCount == cardState.deferCount
    }
    is Either.Left -> false
  }

  override fun recordCardView(cardState: ContextualCardState): Completable = Completable.fromCallable {
    val card = cardState.card
    // The next count comes from the passed-in state, not the stored one. With deferCount 2 and
    // maxDeferCount 3 it is 3, so the card is marked done.
    val nextDeferCount = cardState.deferCount + 1
    val historicState = ContextualCardState.restoreState(storage.get(), card)
    // A card already marked done is left as it is, so recording a view never reopens it.
    if (!historicState.isMarkedAsDone) {
      saveCardState(
        card, historicState.copy(isMarkedAsDone = nextDeferCount >= card.maxDeferCount, deferCount = nextDeferCount)
      )
    }
  }.subscribeOn(ioScheduler)

  override fun dismissCardState(cardState: ContextualCardState): Completable = dismissCard(cardState.card)

  /**
   * Builds the card's state from the full stored set each call, with no caching.
   */
  fun getCardState(card: ContextualCard): ContextualCardState = ContextualCardState.restoreState(storage.get(), card)

  fun dismissCard(card: ContextualCard): Completable = Completable.fromCallable {
    val historicState = ContextualCardState.restoreState(storage.get(), card)
    // Marks the card done and keeps its stored defer count. Nothing is written if it is already
    // done.
    if (!historicState.isMarkedAsDone) {
      saveCardState(
        card, historicState.copy(isMarkedAsDone = true)
      )
    }
  }.subscribeOn(ioScheduler)

  fun saveCardState(card: ContextualCard, state: ContextualCardState) {
    val cardsData = storage.get()
    // Removes the card's current serialized entry and adds the new one; removing a string that is
    // not in the set changes nothing. copy(card = card) stores the entry under the given card even
    // if state holds another one.
    val newCachedState = cardsData.asSequence()
      .minus(ContextualCardState.restoreState(cardsData, card).serialize())
      .plus(state.copy(card = card).serialize())
    // toSet drops duplicate strings before the whole set is written back.
    storage.set(newCachedState.toSet())
  }
}
