/*
 * Maps an account result to a Boolean result. A Right gives a Right of isGasOnly read through i,
 * and a Left has its DataError reduced to an ErrorType.
 */
package app.bill.breakdown2

import app.account.domain.DataError
import app.base.ErrorType
import app.base.toErrorResult
import com.solretia.weenergies.models.Account
import arrow.core.Either
import p.b.i

object AccountFlagMapper : r.a.d0.j<p.b.a<DataError, Account>, p.b.a<ErrorType, Boolean>> {
    override fun apply(viewModel: p.b.a<DataError, Account>): p.b.a<ErrorType, Boolean> = when (viewModel) {
        is Either.Right -> Either.Right(viewModel.i.isGasOnly)
        is Either.Left -> {
            viewModel.i.let {
                // Only NetworkError gets its own type; any other DataError becomes GeneralError
                // before toErrorResult is called.
                if (it is DataError.NetworkError) ErrorType.NoInternetConnectionError else ErrorType.GeneralError
            }.toErrorResult()
        }
    }
}
