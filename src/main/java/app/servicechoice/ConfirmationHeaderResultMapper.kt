package app.servicechoice

import app.account.domain.DataError
import app.base.ErrorType
import app.base.errorResult
import app.common.ResourceText
import com.solretia.weenergies.models.Account
import io.reactivex.functions.Function

object ConfirmationHeaderResultMapper :
        Function<p.b.a<DataError, Account>, p.b.a<ErrorType, ResourceText>> {
    /**
     * Same error narrowing as the other result mappers: Network stays distinct, everything else is
     * Generic.
     */
    override fun apply(result: p.b.a<DataError, Account>): p.b.a<ErrorType, ResourceText> =
            when (val mapped = result.d(ConfirmationHeaderMapper)) {
                is p.b.a.c -> p.b.a.c(mapped.i)
                is p.b.a.b -> errorResult(if (mapped.i is DataError.Network) ErrorType.Network else ErrorType.Generic)
            }
}
