/*
 * Applies CardTypeMapper inside a loaded result, turning a payment method into its card type's
 * type.
 */
package app.makepayment

import app.account.domain.DataError
import arrow.core.Either
import com.solretia.weenergies.models.PaymentMethod
import com.solretia.weenergies.models.PaymentMethodType

object PaymentMethodTypeMapper2 :
    io.reactivex.functions.Function<Either<DataError, PaymentMethod?>, Either<DataError, PaymentMethodType?>> {

    override fun apply(t: Either<DataError, PaymentMethod?>): Either<DataError, PaymentMethodType?> {
        // A Left is kept as is; a Right may map to null when the method or card type is missing.
        return t.map(CardTypeMapper)
    }

}
