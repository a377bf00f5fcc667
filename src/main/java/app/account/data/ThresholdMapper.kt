/*
 * RxJava Function that passes a preference-list result and ThresholdAmountExtractor to d, so that
 * ThresholdLoader can give it straight to Single.map.
 */
package app.account.data

import app.account.domain.DataError
import com.solretia.weenergies.models.AccountPreference
import io.reactivex.functions.Function
import p.b.d

internal object ThresholdMapper : Function<p.b.a<DataError, List<AccountPreference>>, p.b.a<DataError, Double?>> {
	override fun apply(param: p.b.a<DataError, List<AccountPreference>>): p.b.a<DataError, Double?> = param.d(ThresholdAmountExtractor)
}
