package app.autopay.enrollment

import app.account.domain.DataError
import arrow.core.Either
import com.solretia.weenergies.models.AutopayBankAccount
import io.reactivex.functions.Function

/** The linked bank account of the account the override or the store chose, as it comes. */
internal object AccountOverrideSelectorMapper :
    Function<Either<DataError, AutopayBankAccount?>, Either<DataError, AutopayBankAccount?>> {
    override fun apply(result: Either<DataError, AutopayBankAccount?>) = result
}
