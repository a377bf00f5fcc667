/*
 * Reports whether an account is among the user's saved account ids, with the check repeated
 * through the overview view model's refresh scheduler.
 */
package app.overview.cards

import app.account.domain.DataError
import com.solretia.weenergies.models.Account
import io.reactivex.Flowable
import io.reactivex.Single
import arrow.core.Either

class PerAccountBooleanLookup(val parent: AccountCardMapper) :
    (Account) -> Flowable<p.b.a<DataError, Boolean>> {
    private inner class AccountCheck(private val account: Account) : () -> Single<p.b.a<DataError, Boolean>> {
        /**
         * The saved ids are read each time invoke runs, so each call sees the current set; the
         * result is always an Either.Right.
         */
        override fun invoke(): Single<p.b.a<DataError, Boolean>> =
            Single.just(Either.Right(parent.parent.userSettings.savedAccountIds().contains(account.id)))
    }

    override fun invoke(it: Account): Flowable<p.b.a<DataError, Boolean>> =
        parent.parent.refreshScheduler.repeatOnRefresh(AccountCheck(it))
}
