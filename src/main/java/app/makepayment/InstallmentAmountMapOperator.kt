/*
 * Rx Function that adapts installmentAmountMapper to results. It hands the details result and the
 * mapper to d, which yields a Double result under the same ErrorType.
 */
package app.makepayment

import app.base.ErrorType
import com.solretia.weenergies.models.PaymentArrangementDetails
import io.reactivex.functions.Function
import p.b.d

val installmentAmountMapOperator = object :
    Function<p.b.a<ErrorType, PaymentArrangementDetails>, p.b.a<ErrorType, Double>> {
    override fun apply(installmentDetails: p.b.a<ErrorType, PaymentArrangementDetails>):
            p.b.a<ErrorType, Double> = installmentDetails.d(installmentAmountMapper)
}
