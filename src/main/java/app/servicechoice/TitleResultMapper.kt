package app.servicechoice

import app.account.domain.DataError
import app.base.ErrorType
import app.base.errorResult
import app.common.ResourceText
import io.reactivex.functions.Function

object TitleResultMapper : Function<p.b.a<DataError, Boolean>, p.b.a<ErrorType, ResourceText>> {
    /**
     * The when is exhaustive over p.b.a.c and p.b.a.b. Adding another subtype breaks compilation.
     */
    override fun apply(details: p.b.a<DataError, Boolean>): p.b.a<ErrorType, ResourceText> =
            when (val mapped = details.d(PlanTitleMapper)) {
                is p.b.a.c -> p.b.a.c(mapped.i)
                // Connection failures get their own error type, anything else is generic.
                is p.b.a.b -> errorResult(if (mapped.i is DataError.Network) ErrorType.Network else ErrorType.Generic)
            }
}
