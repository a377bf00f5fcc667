/*
 * Turns a wrapped account keys response into its data model through dataModel() and maps that
 * result with AccountKeysRecordSelector.
 */
package account.repository

import app.account.domain.dataModel
import com.solretia.weenergies.models.AccountKeysResponse
import r.a.d0.Function
import z.f0.a.c

internal object AccountKeysRecordMapper : Function<c<AccountKeysResponse>, p.b.a<app.account.domain.DataError, Unit>> {
  override fun apply(t: c<AccountKeysResponse>): p.b.a<app.account.domain.DataError, Unit> = t.dataModel().map(AccountKeysRecordSelector)
}
