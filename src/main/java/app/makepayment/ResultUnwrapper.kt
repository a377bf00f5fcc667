/*
 * Unwraps a result into a nullable PaymentMethodType by calling d on it with ResultFallback, for
 * use as an RxJava Function.
 */
package app.makepayment

import app.account.domain.DataError
import com.solretia.weenergies.models.PaymentMethodType
import io.reactivex.functions.Function
import p.b.d

object ResultUnwrapper : Function<p.b.a<DataError, PaymentMethodType>, PaymentMethodType?> {
    override fun apply(p1: p.b.a<DataError, PaymentMethodType>): PaymentMethodType? {
        return p1.d(ResultFallback)
    }
}
