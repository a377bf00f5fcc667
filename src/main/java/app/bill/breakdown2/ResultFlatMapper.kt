package app.bill.breakdown2

import app.account.domain.flatMapFlowable
import r.a.Rx.v

class ResultFlatMapper(private val viewModel: StormModeViewModel) : r.a.d0.j<p.b.a<Any, Any>, Any> {
    /**
     * Each result goes through isBillingAvailable, then IdentityResultMapper turns DataError into
     * ErrorType.
     */
    override fun apply(accountResult: p.b.a<Any, Any>): Any = accountResult
            .flatMapFlowable { viewModel.isBillingAvailable(it) }
            .v(IdentityResultMapper)
}
