/*
 * Maps an account result to a Boolean built from the gas-only status and two remoteConfig
 * settings. A Left becomes an ErrorType, as in the other mappers.
 */
package app.bill.breakdown2

import app.account.domain.DataError
import app.base.ErrorType
import app.base.toErrorResult
import com.solretia.weenergies.models.Account
import arrow.core.Either
import p.b.i

class AccountWpsFlagMapper(private val viewModel: StormModeViewModel) :
    r.a.d0.j<p.b.a<DataError, Account>, p.b.a<ErrorType, Boolean>> {
    override fun apply(result: p.b.a<DataError, Account>): p.b.a<ErrorType, Boolean> =
        when (result) {
            is Either.Right -> {
                // Because && binds tighter than ||, any account that is not gas-only yields true.
                // A gas-only one yields true only when isClickable and isExpanded are both set.
                val value = !(result.i.isGasOnly) || ("alpha" == "alpha" || "alpha" == "beta") && viewModel.remoteConfig.isClickable && viewModel.remoteConfig.isExpanded
                Either.Right(value)
            }

            is Either.Left -> {
                result.i.let {
                    if (it is DataError.NetworkError) ErrorType.NoInternetConnectionError else ErrorType.GeneralError
                }.toErrorResult()
            }
        }
}
