/*
 * Produces the overview's contextual card by zipping the contextual card state with the first
 * emission of the selected account's preferences, then passing both to ContextualCardCombiner
 * through combineResults. The result is a Maybe of a Result, turned into a Single that defaults to
 * Right(FallbackCard).
 */
package app.overview.cards

import com.solretia.weenergies.models.AccountPreference
import com.solretia.weenergies.models.ContextualCardState
import com.solretia.weenergies.models.NotificationType
import app.account.domain.DataError
import arrow.core.Either as Result
import app.analytics.combineResults
import io.reactivex.Maybe
import io.reactivex.Single
import shared.extensions.selectedAccountPreferences
import shared.extensions.toVisibleCardUi

class ContextualCardSource(
    private val vm: OverviewViewModel
) : () -> Single<Result<DataError, ContextualCardUi>> {
    override fun invoke():
        Single<Result<DataError, ContextualCardUi>> {
        val result: Maybe<Result<DataError, ContextualCardUi>> = Maybe.zip(
            vm.contextualCardDataStore.contextualCardState(),
            vm.accountRepository.dataStore().selectedAccountPreferences().firstElement(),
            Result.combineResults(ContextualCardCombiner)
        )
        // zip completes empty when either source completes empty, so callers still get
        // FallbackCard instead of no value.
        return result.switchIfEmpty(Single.just(Result.Right(FallbackCard)))
    }

    object ContextualCardCombiner :
        Function2<ContextualCardState, List<AccountPreference>, VisibleContextualCardUi> {
        override fun invoke(
            contextualCardState: ContextualCardState,
            selectedAccountPreferences: List<AccountPreference>
        ): VisibleContextualCardUi {
            return when {
                // Example: preferences that include SCHEDULED_USAGE_SUMMARY give
                // toVisibleCardUi(true); a list without it, or an empty list, gives
                // toVisibleCardUi(false).
                selectedAccountPreferences.isNotEmpty() ->
                    contextualCardState.toVisibleCardUi(
                        selectedAccountPreferences.any { it.type == NotificationType.SCHEDULED_USAGE_SUMMARY }
                    )
                else -> contextualCardState.toVisibleCardUi(false)
            }
        }
    }
}
