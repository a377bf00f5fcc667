/*
 * Converts a cached payment cards response into a p.b.a result through dataModel, before it is
 * zipped with the ACH accounts.
 */
package account.repository

import app.account.domain.DataError
import app.account.domain.dataModel
import com.solretia.weenergies.models.PaymentCards

object PaymentCardsDataExtractor : (z.f0.a.c<PaymentCards>) -> p.b.a<DataError, PaymentCards> {
  override fun invoke(response: z.f0.a.c<PaymentCards>) = response.dataModel
}
