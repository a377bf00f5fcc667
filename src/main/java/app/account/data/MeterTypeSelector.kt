/*
 * Passes a preference-list result and MeterTypeResolver to d, giving a MeterType result in place
 * of the list.
 */
package app.account.data

import app.account.domain.DataError
import com.solretia.weenergies.models.AccountPreference
import com.solretia.weenergies.models.MeterType
import p.b.d

internal object MeterTypeSelector {
	operator fun invoke(result: p.b.a<DataError, List<AccountPreference>>): p.b.a<DataError, MeterType> = result.d(MeterTypeResolver)
}
