/*
 * Turns a show flag into a Flowable of results saying whether the selected account has no bill.
 * When show is true, the selected account from the view model's account adapter is looked up. Each
 * account result then goes through AccountBillCheckMapper, which hands AccountNoBillCheck to the
 * result's d. When show is false, a single Right holding p.b.o_2.h is emitted.
 */
package app.bill.breakdown2

import app.account.domain.DataError
import com.solretia.weenergies.models.Account
import io.reactivex.Flowable
import io.reactivex.functions.Function
import arrow.core.Either
import p.b.h
import p.b.d
import r.a.Rx.v

internal class BillingAvailabilityMapper(private val mapper: ResultFlatMapper) :
    (Boolean) -> Flowable<p.b.a<DataError, p.b.p_2<Boolean>>> {

    object AccountBillCheckMapper : Function<p.b.a<DataError, Account>, p.b.a<DataError, p.b.p_2<Boolean>>> {
        override fun apply(o: p.b.a<DataError, Account>): p.b.a<DataError, p.b.p_2<Boolean>> {
            return o.d(AccountNoBillCheck)
        }
    }

    override fun invoke(show: Boolean): Flowable<p.b.a<DataError, p.b.p_2<Boolean>>> {
        val flowable: Flowable<p.b.a<DataError, p.b.p_2<Boolean>>>

        // The false branch never reads the selected account, so no account lookup is started when
        // the flag is off.
        if (show) {
            val accountLookup = e.f.a.c.a.x0(mapper.viewModel.accountFlowAdapter.selectedAccount())

            flowable = accountLookup.v(AccountBillCheckMapper)
        } else {
            val value: p.b.p_2<Boolean> = p.b.o_2.h

            flowable = Flowable.just<p.b.a<DataError, p.b.p_2<Boolean>>>(Either.Right(value))
        }

        return flowable
    }
}
