package app.autopay.enrollment

import app.account.domain.DataError
import app.base.ErrorType
import app.base.asFailure
import app.base.asSuccess
import app.common.ResourceText
import com.solretia.weenergies.models.Account
import com.solretia.weenergies.models.AutopayBankAccount
import io.reactivex.functions.Function
import arrow.core.Either
import p.b.i
import p.b.d

/**
 * Builds the masked account text; DataError.NoConnection becomes ErrorType.NoConnection, every
 * other error ErrorType.Generic.
 */
object MaskedAccountResultMapper : Function<p.b.a<DataError, Pair<Account, AutopayBankAccount?>?>, p.b.a<ErrorType, ResourceText>> {
    override fun apply(t: p.b.a<DataError, Pair<Account, AutopayBankAccount?>?>): p.b.a<ErrorType, ResourceText> =
        when (val mapped = t.d(AccountMaskMapper)) {
            is Either.Right -> mapped.i.asSuccess()
            is Either.Left -> (if (mapped.i is DataError.NoConnection) ErrorType.NoConnection else ErrorType.Generic).asFailure()
        }
}
