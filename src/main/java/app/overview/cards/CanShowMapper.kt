/*
 * Turns a show-or-not result into a service-choice eligibility result, querying the selected
 * account's status only when the incoming value is true.
 */
package app.overview.cards

import app.account.domain.flatMapSingle
import io.reactivex.Single
import io.reactivex.functions.Function
import arrow.core.Either

internal class CanShowMapper(
    private val dataSource: OverviewViewModel
): Function<p.b.a<*, Boolean>, Single<p.b.a<*, Boolean>>> {
    override fun apply(isECompanionAndOO: p.b.a<*, Boolean>) = isECompanionAndOO.flatMapSingle { canShow ->
        when (canShow) {
            // Only the first selected account id is used, so the status is fetched once and later
            // account changes are not followed.
            true -> dataSource.billsDataStore
                .selectedAccountId
                .toObservable()
                .firstOrError()
                .flatMap { accountIdResult ->
                    accountIdResult.flatMapSingle { accountId ->
                        dataSource.serviceChoiceDataStore.getServiceChoiceStatus(accountId)
                            .map(ServiceChoiceStatusMapper)
                    }
                }
            // A false input short-circuits to Right(false) without touching either data store.
            false -> Single.just(Either.Right(false))
        }
    }
}
