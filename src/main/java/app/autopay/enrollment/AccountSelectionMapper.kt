/*
 * Handles a selected payment method by passing PaymentMethodStatusMapper, which holds this object
 * so it can reach viewModel, to the flatMapSingle extension on the incoming result.
 */
package app.autopay.enrollment

import app.account.domain.DataError
import app.account.domain.flatMapSingle
import com.solretia.weenergies.models.PaymentMethod
import io.reactivex.Single
import io.reactivex.functions.Function

class AccountSelectionMapper(
    val viewModel: AutopayEnrollmentViewModel
) : Function<p.b.a<DataError, PaymentMethod>, Single<p.b.a<DataError, Any>>> {
    override fun apply(t: p.b.a<DataError, PaymentMethod>): Single<p.b.a<DataError, Any>> {
        return t.flatMapSingle(
            PaymentMethodStatusMapper(this)
        )
    }

}
