/*
 * For q_2, records the card in selectedCards and returns addCard's Completable; o_2 completes at
 * once and changes nothing.
 */
package app.overview.cards

import app.base.UiModelResults
import com.solretia.weenergies.models.ServiceChoiceCardState
import io.reactivex.Completable
import io.reactivex.functions.Function
import p.b.h

internal class ServiceChoiceCardAdder(
    private val model: ServiceChoiceCardViewModel
): Function<p.b.p_2<ServiceChoiceCardState>, Completable> {
    override fun apply(value: p.b.p_2<ServiceChoiceCardState>) = when (value) {
        is p.b.q_2 -> value.h.run {
            // Unlike ServiceChoiceCardTracker, this path also pushes a refresh signal, and it adds
            // the stored card rather than updating it.
            model.signals.refreshSubject.onNext(UiModelResults.unitResult)
            model.selectedCards.add(card)
            model.cardDataStore.addCard(cardState = this)
        }
        is p.b.o_2 -> Completable.complete()
    }
}
