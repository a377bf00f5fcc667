/*
 * For a contextual card state, asks ContextualCardService whether its card is active and pairs the
 * state with the answer through CardStateWrapper, as a Single.
 */
package account.repository

import com.solretia.weenergies.models.ContextualCardState
import io.reactivex.Single
import io.reactivex.functions.Function

class ContextualCardFlatMapper(val cardService: ContextualCardService) :
        Function<ContextualCardState, Single<Pair<ContextualCardState, Boolean>>> {
    override fun apply(cardStateWrapper: ContextualCardState): Single<Pair<ContextualCardState, Boolean>> =
            cardService.isCardActive(cardStateWrapper.card)
                    .map(CardStateWrapper(cardStateWrapper))
}
