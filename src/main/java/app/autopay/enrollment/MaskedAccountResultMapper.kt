/*
 * Converts a result holding an optional account and bank account pair into masked account-number
 * text for the UI. `d` applies AccountMaskMapper, a Right is wrapped by uiModelSuccess, and a Left
 * becomes NoInternetConnectionError for DataError.NetworkError or GeneralError otherwise.
 */
package app.autopay.enrollment

import app.account.domain.DataError
import app.base.ErrorType
import app.common.ResourceText
import com.solretia.weenergies.models.Account
import com.solretia.weenergies.models.AutopayBankAccount
import io.reactivex.functions.Function
import arrow.core.Either
import p.b.i
import p.b.d
import app.base.toErrorResult
import app.base.uiModelSuccess

object MaskedAccountResultMapper : Function<p.b.a<DataError, Pair<Account, AutopayBankAccount?>?>, p.b.a<ErrorType, ResourceText>> {
    override fun apply(t: p.b.a<DataError, Pair<Account, AutopayBankAccount?>?>): p.b.a<ErrorType, ResourceText> =
        when (val mapped = t.d(AccountMaskMapper)) {
            is Either.Right -> mapped.i.uiModelSuccess
            is Either.Left -> (if (mapped.i is DataError.NetworkError) ErrorType.NoInternetConnectionError else ErrorType.GeneralError).toErrorResult()
        }
}
