/*
 * An Rx Consumer for payment-method results. On Right it clears paymentMethodCache on the object
 * reached through parent.outer.outer.outer, and a Left leaves the cache untouched.
 */
package account.repository

import app.account.domain.DataError
import arrow.core.Either
import com.solretia.weenergies.models.PaymentMethod
import io.reactivex.functions.Consumer

internal class PaymentMethodCacheClearer(private val parent: PaymentStep) :
    Consumer<Either<DataError, PaymentMethod>> {

    override fun accept(result: Either<DataError, PaymentMethod>) {
        when (result) {
            is Either.Right -> {
                with(parent.outer.outer.outer) {
                    paymentMethodCache.clear()
                }
            }

            is Either.Left -> Unit
        }
    }
}
