/*
 * Turns a Boolean result into a stream by calling flatMapFlowable with a lambda that calls the
 * view model's isBillingAvailable, then hands IdentityResultMapper to v.
 */
package app.bill.breakdown2

import app.account.domain.flatMapFlowable
import r.a.Rx.v

class ResultFlatMapper(val viewModel: StormModeViewModel) : r.a.d0.j<p.b.a<app.account.domain.DataError, Boolean>, r.a.f<p.b.a<app.base.ErrorType, *>>> {
    override fun apply(accountResult: p.b.a<app.account.domain.DataError, Boolean>): r.a.f<p.b.a<app.base.ErrorType, *>> = accountResult
            .flatMapFlowable { viewModel.isBillingAvailable(it) }
            .v(IdentityResultMapper)
}
