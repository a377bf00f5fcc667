/*
 * Resolves a card state and its activity lookup into a final (state, active) pair, and dismisses
 * the card first when it is not active.
 */
package account.repository

import app.account.domain.DataError
import app.util.getOrElse
import arrow.core.Either
import com.solretia.weenergies.models.ContextualCardState
import io.reactivex.Single
import io.reactivex.functions.Function

class ContextualCardStateMapper(val cardService: ContextualCardService) :
        Function<Pair<ContextualCardState, Either<DataError, Boolean>>, Single<Pair<ContextualCardState, Boolean>>> {
    override fun apply(stateAndResult: Pair<ContextualCardState, Either<DataError, Boolean>>):
            Single<Pair<ContextualCardState, Boolean>> {
        val (state, activeResult) = stateAndResult
        // A failed lookup counts as inactive, so an error also leads to dismissal.
        val isActive = activeResult.getOrElse(FalseProvider)
        var observable = Single.just(Pair(state, isActive))
        if (isActive.not())
            // andThen makes the pair emit only after the dismissal completes; if the dismissal
            // fails, the Single errors and no pair is emitted.
            observable = cardService.dismissCard(state.card).andThen(observable)
        return observable
    }
}
