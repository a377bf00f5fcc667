/*
 * Maps an account result to a stream of Boolean results by passing PerAccountBooleanLookup as the
 * transform to flatMapFlowable; the lookup reaches the OverviewViewModel through this mapper's
 * parent.
 */
package app.overview.cards

import app.account.domain.DataError
import app.client.core.domain.flatMapFlowable
import com.solretia.weenergies.models.Account
import io.reactivex.Flowable
import io.reactivex.functions.Function

class AccountCardMapper(val parent: OverviewViewModel) :
    Function<p.b.a<DataError, Account>, Flowable<p.b.a<DataError, Boolean>>> {
    override fun apply(t: p.b.a<DataError, Account>): Flowable<p.b.a<DataError, Boolean>> =
        t.flatMapFlowable(transform = PerAccountBooleanLookup(this))
}
