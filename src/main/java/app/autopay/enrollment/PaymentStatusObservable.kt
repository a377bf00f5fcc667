/*
 * Ignores the payment it receives and returns the stream from the view model's
 * autopayStatus.observe().
 */
package app.autopay.enrollment

import app.account.domain.DataError
import com.solretia.weenergies.models.Payment
import p.b.a
import r.a.f

internal class PaymentStatusObservable(private val mapper: PaymentStatusMapper) : (Payment) -> f<a<DataError, String>> {
    override fun invoke(payment: Payment): f<a<DataError, String>> =
        mapper.viewModel.autopayStatus.observe()
}
