package app.bill.breakdown2

import app.account.domain.DataError
import app.base.ErrorType
import app.base.toErrorResult
import app.common.ResourceText

object TextPassThroughMapper : r.a.d0.j<p.b.a<DataError, ResourceText>, p.b.a<ErrorType, ResourceText>> {
    override fun apply(textResult: p.b.a<DataError, ResourceText>): p.b.a<ErrorType, ResourceText> =
        when (textResult) {
            is p.b.a.c -> {
                // The resource text passes through untouched; only the error side is translated.
                p.b.a.c(textResult.i)
            }

            is p.b.a.b -> {
                // Network stays Network; every other DataError becomes Generic.
                textResult.i.let {
                    if (it is DataError.Network) ErrorType.Network else ErrorType.Generic
                }.toErrorResult()
            }
        }

}
