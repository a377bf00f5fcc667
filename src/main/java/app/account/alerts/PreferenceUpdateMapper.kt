/*
 * Sends the preference updates in a loaded (account number, updates) pair to the owner's accounts
 * data store. It returns a Single of a Unit result.
 */
package app.account.alerts

import app.account.domain.DataError
import app.account.domain.flatMapSingle
import arrow.core.Either as Result
import com.solretia.weenergies.models.PatchAccountPreferencesRequest
import io.reactivex.Single
import io.reactivex.functions.Function

class PreferenceUpdateMapper(private val owner: NotificationSetupViewModel):
        Function<Result<DataError,
                Pair<String, List<PatchAccountPreferencesRequest.ModifyPreferenceDto>>>,
                Single<Result<DataError, Unit>>> {
    /**
     * Applies the pair-streaming [flatMapSingle] to map over the result
     */
    override fun apply(it: Result<DataError, Pair<String, List<PatchAccountPreferencesRequest
    .ModifyPreferenceDto>>>): Single<Result<DataError, Unit>> {
        return it.flatMapSingle {
            // The first item is used as the account number and the second as the update list,
            // matching PreferencePairFactory's order.
            owner.accountsDataStore.updatePreferences(it.first, it.second)
        }
    }

}
