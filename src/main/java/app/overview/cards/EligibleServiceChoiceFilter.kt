/*
 * Builds a test for which service-choice card states are still eligible and passes it, with the
 * given list, to a.
 */
package app.overview.cards

import com.solretia.weenergies.models.ServiceChoiceCardState
import p.b.x.d.a.a

class EligibleServiceChoiceFilter(
    private val mapper: ServiceChoiceCardMapper
): (List<ServiceChoiceCardState>) -> p.b.p_2<ServiceChoiceCardState> {
    override fun invoke(
        cardStates: List<ServiceChoiceCardState>
    ): p.b.p_2<ServiceChoiceCardState> {

        val eligibilityPredicate = object: (ServiceChoiceCardState) -> Boolean {
            override fun invoke(
                card: ServiceChoiceCardState
            ) = card.run {
                // A card qualifies only if it is not marked done, has been deferred fewer times
                // than its maxDeferCount (deferCount 2 with a max of 3 passes, 3 of 3 fails) and
                // is not already in selectedCards.
                isMarkedAsDone.not() && deferCount < card.card.maxDeferCount &&
                    mapper.model.selectedCards.contains(card.card).not()
            }
        }
        return cardStates.a(eligibilityPredicate)
    }
}
