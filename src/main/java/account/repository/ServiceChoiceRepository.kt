/*
 * Tracks state for the catalog's service-choice cards on top of a CardStateStore. Reads rebuild
 * each state from storage.get() on every call, and writes hand the old and new states to
 * storage.transitionCard.
 */
package account.repository

import app.cardcache.CardStateStore
import app.account.domain.DataError
import app.account.domain.ServiceChoiceCardStore
import app.common.CardStateLookup
import arrow.core.Either
import com.solretia.weenergies.models.ServiceChoiceCardState
import io.reactivex.Completable
import io.reactivex.Single

internal class ServiceChoiceRepository(
    private val storage: CardStateStore
) : ServiceChoiceCardStore {

    override fun getCardStates(): Single<Either<DataError, List<ServiceChoiceCardState>>> {
        return Single.just(
            Either.Right(
                ProtectionPlanCatalog.protectionPlans.map { card ->
                    // Stored entry: index 1 holds the acknowledged flag, index 2 the defer count
                    val isMarkedAsDone = CardStateLookup.find(storage.get(), card)
                        ?.let { state ->
                            val defersAllowed = state[2].toInt()
                            val acknowledged = state[1].toBoolean()

                            // The stored count is capped at maxDeferCount; with a maximum of 3 and
                            // a stored 5 this gives 3, which also marks the card done.
                            val deferCount = card.maxDeferCount.coerceAtMost(defersAllowed)
                            val markedAsDone = acknowledged || deferCount >= card.maxDeferCount

                            ServiceChoiceCardState(card, markedAsDone, deferCount)
                        }
                        ?: ServiceChoiceCardState(card, false, 0)

                    isMarkedAsDone
                }
            )
        )
    }

    override fun recordUsage(cardState: ServiceChoiceCardState): Completable {
        // The store is written only when the returned Completable is subscribed.
        return Completable.fromAction {
            // Each use adds one defer, and reaching maxDeferCount marks the card done; with a
            // maximum of 3, a count of 2 becomes 3 and the card is done.
            val deferCount = cardState.deferCount + 1
            val isMarkedAsDone = deferCount >= cardState.card.maxDeferCount
            val card = cardState.copy(deferCount = deferCount, isMarkedAsDone = isMarkedAsDone)
            storage.transitionCard(cardState, card)
        }
    }

    override fun resetCard(cardState: ServiceChoiceCardState): Completable {
        return Completable.fromAction {
            // Marks the card done and keeps its defer count as it is.
            val card = cardState.copy(isMarkedAsDone = true)
            storage.transitionCard(cardState, card)
        }
    }
}
