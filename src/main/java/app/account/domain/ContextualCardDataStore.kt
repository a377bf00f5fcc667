package app.account.domain

import arrow.core.Either
import com.solretia.weenergies.models.ContextualCardState
import io.reactivex.Completable
import io.reactivex.Maybe

/**
 * The contextual card of the overview: the first one still to show, and its views and dismissal.
 */
interface ContextualCardDataStore {
    fun observeCardStates(): Maybe<Either<DataError, ContextualCardState>>
    fun recordCardView(cardState: ContextualCardState): Completable
    fun dismissCardState(cardState: ContextualCardState): Completable
}
