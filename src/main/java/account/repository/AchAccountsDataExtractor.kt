/*
 * Converts a cached ACH accounts response into a p.b.a result through dataModel, for
 * PaymentCardsCombiner to map with.
 */
package account.repository

import app.account.domain.DataError
import app.account.domain.dataModel
import com.solretia.weenergies.models.AchAccounts

object AchAccountsDataExtractor : (z.f0.a.c<AchAccounts>) -> p.b.a<DataError, AchAccounts> {
  override fun invoke(response: z.f0.a.c<AchAccounts>) = response.dataModel
}
