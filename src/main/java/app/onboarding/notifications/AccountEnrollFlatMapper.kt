/*
 * Turns a list of accounts into one merged stream of enrollment results, with one enrollAccount
 * call per account. Because flatMap merges the streams, results can arrive out of list order. An
 * empty list completes with no values.
 */
package app.onboarding.notifications

import app.account.domain.DataError
import app.analytics.ScreenSource
import com.solretia.weenergies.models.Account
import io.reactivex.Observable

internal class AccountEnrollFlatMapper(private val mapper: AccountEnrollMapper) : (List<Account>) -> Observable<p.b.a<DataError, Unit>> {
    override fun invoke(accounts: List<Account>): Observable<p.b.a<DataError, Unit>> = Observable.fromIterable(accounts)
        .flatMap { account ->
            mapper.enrollState.accountsDataStore.enrollAccount(account.id, account.isPrimary, true)
                .doOnNext {
                    // Runs once for each value an enrollment emits, not once for each account.
                    mapper.enrollState.analyticsReporter.reportLorleToEnrollment(account.accountType, true, ScreenSource.ONBOARDING)
                }
        }
}
