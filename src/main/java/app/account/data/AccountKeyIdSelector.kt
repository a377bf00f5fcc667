/*
 * Turns a result holding an AccountKey into one holding its key string by passing
 * AccountKeyIdExtractor to d.
 */
package app.account.data

import app.account.domain.DataError
import com.solretia.weenergies.models.AccountKey
import p.b.d

internal object AccountKeyIdSelector {
	operator fun invoke(result: p.b.a<DataError, AccountKey>): p.b.a<DataError, String> = result.d(AccountKeyIdExtractor::invoke)
}
