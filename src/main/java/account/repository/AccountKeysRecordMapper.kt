package account.repository

import app.account.domain.dataModel
import com.solretia.weenergies.models.AccountKeysResponse
import r.a.d0.Function
import z.f0.a.c

/**
 * The dataModel Either is mapped by AccountKeysRecordSelector and returned typed as Any.
 */
internal object AccountKeysRecordMapper : Function<c<AccountKeysResponse>, Any> {
  override fun apply(t: c<AccountKeysResponse>): Any = t.dataModel().map(AccountKeysRecordSelector)
}
