/*
 * Turns a predicate over account preferences into a Single typed over DataError and Boolean by
 * mapping the shared preference stream held by ContextualCardVisibility. Each emitted value goes
 * through PreferenceFilterFunction, which hands itself to PreferenceListMatcher through d.
 */
package account.repository

import app.account.domain.DataError
import com.solretia.weenergies.models.AccountPreference
import io.reactivex.Single
import io.reactivex.functions.Function
import p.b.a
import p.b.d
import r.a.Rx.q

class AccountPreferenceFilter(private val visibility: ContextualCardVisibility):
        ((AccountPreference) -> Boolean) -> Single<a<DataError, Boolean>> {
    override fun invoke(predicate: (AccountPreference) -> Boolean): Single<a<DataError, Boolean>> {
        // accountPreferencesFlow is lazy, so the first call here is what asks the data store for
        // cached preferences.
        return visibility.accountPreferencesFlow.map(PreferenceFilterFunction(predicate)).q()
    }
    class PreferenceFilterFunction(val predicate: (AccountPreference) -> Boolean) :
                    Function<a<DataError,List<AccountPreference>>,a<DataError,Boolean>> {
                override fun apply(it: a<DataError, List<AccountPreference>>) =
                    it.d(PreferenceListMatcher(this))
            }
}
