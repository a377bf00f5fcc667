/*
 * Picks a payment method by id from the merged list. When no card matches, the literal "-35000"
 * yields the injected googlePaymentMethod and any other id yields a NoResult error. A null cards
 * list counts as empty.
 */
package account.repository

import com.solretia.weenergies.models.PaymentCards
import com.solretia.weenergies.models.PaymentMethod
import app.account.domain.DataError
import app.account.domain.dataModelError
import app.account.domain.dataModelSuccess

class PaymentMethodFinder(private val paymentMethodId: String, private val googlePaymentMethod: PaymentMethod) :
    (PaymentCards) -> p.b.a<DataError, PaymentMethod> {
  override fun invoke(paymentCards: PaymentCards): p.b.a<DataError, PaymentMethod> {
    return paymentCards.cards.orEmpty()
        .firstOrNull { it.id == paymentMethodId }
        ?.dataModelSuccess
        ?: if (paymentMethodId == "-35000") googlePaymentMethod.dataModelSuccess else DataError.NoResult.dataModelError
  }
}
