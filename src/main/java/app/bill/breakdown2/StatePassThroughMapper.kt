package app.bill.breakdown2

import app.account.domain.DataError
import app.base.ErrorType
import app.base.toErrorResult

object StatePassThroughMapper : r.a.d0.j<p.b.a<DataError, *>, p.b.a<ErrorType, *>> {
    /**
     * Any payload is returned as is, whatever the parameter name suggests; only errors are
     * translated.
     */
    override fun apply(accountIdResult: p.b.a<DataError, *>): p.b.a<ErrorType, *> =
        when (accountIdResult) {
            is p.b.a.c -> {
                p.b.a.c(accountIdResult.i)
            }

            is p.b.a.b -> {
                accountIdResult.i.let {
                    if (it is DataError.Network) ErrorType.Network else ErrorType.Generic
                }.toErrorResult()
            }
        }
}
