/*
 * Fetches the preferences for an account id string and maps them to a threshold amount with
 * ThresholdMapper. The Single is then wrapped by withLoading using the spinner view model, which
 * may be null.
 */
package app.account.data

import app.account.domain.BillDataStore2
import app.account.domain.DataError
import app.common.LoadingSpinnerViewModel
import app.analytics.withLoading
import io.reactivex.Single

internal class ThresholdLoader(private val dataStore: BillDataStore2, private val scheduler: LoadingSpinnerViewModel?) : (String) -> Single<p.b.a<DataError, Double?>> {
	override fun invoke(it: String): Single<p.b.a<DataError, Double?>> = dataStore.accountDataStore.getAccountPreferences(it).map(ThresholdMapper).withLoading(scheduler)
}
