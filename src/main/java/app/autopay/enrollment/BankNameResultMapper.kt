package app.autopay.enrollment

import app.account.domain.DataError
import app.base.ErrorType
import app.base.asFailure
import app.base.asSuccess
import app.common.ResourceText
import com.solretia.weenergies.models.Account
import com.solretia.weenergies.models.AutopayBankAccount
import io.reactivex.functions.Function

/**
 * Builds the bank nickname text; DataError.NoConnection becomes ErrorType.NoConnection, any other
 * error ErrorType.Generic.
 */
object BankNameResultMapper : Function<p.b.a<DataError, Pair<Account, AutopayBankAccount?>?>, p.b.a<ErrorType, ResourceText>> {
    override fun apply(t: p.b.a<DataError, Pair<Account, AutopayBankAccount?>?>): p.b.a<ErrorType, ResourceText> =
        when (val mapped = t.d(BankNameMapper)) {
            is p.b.a.c -> mapped.i.asSuccess()
            is p.b.a.b -> (if (mapped.i is DataError.NoConnection) ErrorType.NoConnection else ErrorType.Generic).asFailure()
        }
}
