/*
 * Pairs the visible contextual card with the selected account's first preference list and turns
 * them into one card UI state stream.
 */
package app.overview.cards

import app.account.domain.DataError
import app.account.domain.toFailure
import app.analytics.liftToBiFunction
import app.base.ErrorType
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.functions.Function
import arrow.core.Either
import p.b.h

internal class ZipOutageVisibility(
    private val presenter: ContractsViewModel
): Function<p.b.a<ErrorType, Boolean>, Flowable<p.b.a<DataError, CardUiState>>> {
    override fun apply(it: p.b.a<ErrorType, Boolean>): Flowable<p.b.a<DataError, CardUiState>> {
        // Maybe.zip completes empty if either source is empty, so a missing visible card and a
        // preference stream that ends without a value both lead to the NoResult failure;
        // firstElement means later preference changes are not reflected.
        val visibleCard: Maybe<p.b.a<DataError, CardUiState>> = Maybe.zip(
            presenter.cardDataStore.visibleContextualCard,
            presenter.accountsDataStore.selectedAccountPreferences().firstElement(),
            p.b.a.h.liftToBiFunction(ScheduledUsagePreferenceCheck)
        )
        // starts with the loading state, falls back to a failure when nothing is emitted
        return visibleCard
            .switchIfEmpty(Single.just(DataError.NoResult.toFailure()))
            .toFlowable()
            .startWith(Either.Right(LoadingCardUi))
    }
}
