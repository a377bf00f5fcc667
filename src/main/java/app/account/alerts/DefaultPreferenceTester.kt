package app.account.alerts

import app.account.domain.DataError
import arrow.core.Either as Result
import com.solretia.weenergies.models.AccountPreference
import io.reactivex.functions.Predicate

/**
 * Whether the loaded preference is eligible with the default settings
 */
object DefaultPreferenceTester : Predicate<Result<DataError, AccountPreference>> {
    override fun test(it: Result<DataError, AccountPreference>): Boolean {
        // Wraps DefaultPreferenceFilter as a Predicate so a stream of preference results can be
        // filtered.
        return it.exists(DefaultPreferenceFilter)
    }
}
