/*
 * Passes NormalBillAccountFilter2, which keeps only accounts with the NORMAL bill format, to the
 * result's d member.
 */
package app.onboarding.notifications

import app.account.domain.DataError
import com.solretia.weenergies.models.Account
import io.reactivex.functions.Function
import p.b.d

object AccountFilterMapper : Function<p.b.a<DataError, List<Account>>, p.b.a<DataError, List<Account>>> {
    override fun apply(it: p.b.a<DataError, List<Account>>): p.b.a<DataError, List<Account>> = it.d(
        NormalBillAccountFilter2
    )
}
