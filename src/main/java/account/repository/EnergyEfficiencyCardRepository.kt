/*
 * Keeps per-account energy efficiency card states in a CardStateStore. Reads rebuild a state for
 * every catalog card from its stored fields, or start it fresh. Updates and removals hand
 * transitionCard both the current state and its changed copy.
 */
package account.repository

import app.account.domain.DataError
import app.account.domain.EnergyEfficiencyRepository
import app.account.domain.dataModelSuccess
import app.cardcache.CardStateStore
import com.solretia.weenergies.models.EnergyEfficiencyCardState
import io.reactivex.Completable
import io.reactivex.Single

class EnergyEfficiencyCardRepository(private val storage: CardStateStore) : EnergyEfficiencyRepository {

    /**
     * Each deferral raises the count by one, and the card becomes done once the count reaches
     * maxDeferCount. For example, with max 3 a stored count of 2 becomes 3 and is marked done.
     */
    override fun updateCardState(cardState: EnergyEfficiencyCardState): Completable =
        Completable.fromAction {
            val deferCount = cardState.deferCount + 1
            storage.transitionCard(cardState, cardState.copy(
                isMarkedAsDone = deferCount >= cardState.card.maxDeferCount,
                deferCount = deferCount
            ))
        }

    /**
     * The store is read while the list is built, before Single.just wraps it. The read therefore
     * happens when this method is called, not when the Single is subscribed.
     */
    override fun getCardStates(accountId: String): Single<p.b.a<DataError, List<EnergyEfficiencyCardState>>> =
        Single.just(
            EnergyEfficiencyCardCatalog.cards.map { card ->
                val store = storage.get()
                // Stored fields of the matching card state, or null if none is stored.
                val cardCombined = EnergyEfficiencyCardState.find(store, card, accountId)

                val cardState = if (cardCombined != null) {
                    // Field 3 holds the stored defer count, clamped to maxDeferCount, so a stored
                    // 5 with max 3 reads as 3 and marks the card done. Field 2 is the stored done
                    // flag, which is true only for the text "true" in any case.
                    val finalDeferCount = Math.min(card.maxDeferCount, cardCombined[3].toInt())
                    EnergyEfficiencyCardState(
                        card = card,
                        accountId = accountId,
                        isMarkedAsDone = cardCombined[2].toBoolean() || finalDeferCount >= card.maxDeferCount,
                        deferCount = finalDeferCount
                    )
                } else {
                    // With no stored state the card starts undone with zero deferrals.
                    EnergyEfficiencyCardState(
                        card = card,
                        accountId = accountId,
                        isMarkedAsDone = false,
                        deferCount = 0
                    )
                }
                cardState
            }.dataModelSuccess
        )

    /**
     * Marks the card done but keeps its defer count, so later reads return it as done.
     */
    override fun removeCardState(cardState: EnergyEfficiencyCardState): Completable =
        Completable.fromAction {
            storage.transitionCard(cardState, cardState.copy(
                isMarkedAsDone = true
            ))
        }
}
