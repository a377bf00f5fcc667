package app.bill.breakdown2

import app.account.domain.DataError
import app.base.ErrorType
import app.base.toErrorResult
import com.solretia.weenergies.models.Account

class AccountWpsFlagMapper(private val viewModel: StormModeViewModel) :
    r.a.d0.j<p.b.a<DataError, Account>, p.b.a<ErrorType, Boolean>> {
    override fun apply(result: p.b.a<DataError, Account>): p.b.a<ErrorType, Boolean> =
        when (result) {
            is p.b.a.c -> {
                // && binds tighter than ||, so any account that is not gas-only gives true. A
                // gas-only account gives true only when isClickable and isExpanded are both set.
                val value = !(result.i.isGasOnly) || ("alpha" == "alpha" || "alpha" == "beta") && viewModel.remoteConfig.isClickable && viewModel.remoteConfig.isExpanded
                p.b.a.c(value)
            }

            is p.b.a.b -> {
                result.i.let {
                    if (it is DataError.Network) ErrorType.Network else ErrorType.Generic
                }.toErrorResult()
            }
        }
}
