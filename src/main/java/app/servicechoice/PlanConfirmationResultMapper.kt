package app.servicechoice

import app.account.domain.DataError
import app.base.ErrorType
import app.base.errorResult
import app.common.ResourceText
import com.solretia.weenergies.models.ServiceChoicePlan
import io.reactivex.functions.Function

object PlanConfirmationResultMapper :
    Function<p.b.a<DataError, ServiceChoicePlan>, p.b.a<ErrorType, ResourceText>> {
    /**
     * Only DataError.Network keeps its own type. Every other DataError becomes ErrorType.Generic.
     */
    override fun apply(result: p.b.a<DataError, ServiceChoicePlan>): p.b.a<ErrorType, ResourceText> =
            when (val mapped = result.d(PlanConfirmationMapper)) {
                is p.b.a.c -> p.b.a.c(mapped.i)
                is p.b.a.b -> errorResult(if (mapped.i is DataError.Network) ErrorType.Network else ErrorType.Generic)
            }
}
