package app.bill.breakdown2

import app.account.domain.DataError
import app.base.ErrorType
import app.base.toErrorResult
import com.solretia.weenergies.models.Account

object AccountFlagMapper : r.a.d0.j<p.b.a<DataError, Account>, p.b.a<ErrorType, Boolean>> {
    /**
     * Despite its name, viewModel holds the account result. The flag is the account's isGasOnly
     * value, and errors map to Network or Generic.
     */
    override fun apply(viewModel: p.b.a<DataError, Account>): p.b.a<ErrorType, Boolean> = when (viewModel) {
        is p.b.a.c -> p.b.a.c(viewModel.i.isGasOnly)
        is p.b.a.b -> {
            viewModel.i.let {
                if (it is DataError.Network) ErrorType.Network else ErrorType.Generic
            }.toErrorResult()
        }
    }
}
