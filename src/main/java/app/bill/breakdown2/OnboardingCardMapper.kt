/*
 * Maps an account result to the onboarding card text. Any Right gives the same fixed string
 * resource whatever the account, and a Left gives an ErrorType.
 */
package app.bill.breakdown2

import app.account.domain.DataError
import app.base.ErrorType
import app.base.toErrorResult
import app.common.ResourceText
import com.solretia.weenergies.models.Account
import com.wecenergygroup.wps.R
import arrow.core.Either
import p.b.i

object OnboardingCardMapper : r.a.d0.j<p.b.a<DataError, Account>, p.b.a<ErrorType, ResourceText>> {
    override fun apply(accountResult: p.b.a<DataError, Account>): p.b.a<ErrorType, ResourceText> = when (accountResult) {
        is Either.Right -> Either.Right(ResourceText(R.string.storm_mode_onboarding_card_message))
        is Either.Left -> {
            accountResult.i.let {
                // NetworkError becomes NoInternetConnectionError; all other errors become
                // GeneralError.
                if (it is DataError.NetworkError) ErrorType.NoInternetConnectionError else ErrorType.GeneralError
            }.toErrorResult()
        }
    }
}
