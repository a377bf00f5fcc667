package app.account.alerts

import app.account.domain.DataError
import arrow.core.Either as Result
import com.solretia.weenergies.models.AccountPreference
import io.reactivex.functions.Predicate

/**
 * Whether the loaded preference is a dollar threshold preference
 */
object DollarThresholdTester : Predicate<Result<DataError, AccountPreference>> {
    /**
     * Wraps DollarThresholdFilter as a Predicate so a stream of preference results can be
     * filtered.
     */
    override fun test(it: Result<DataError, AccountPreference>): Boolean {
        return it.exists(DollarThresholdFilter)
    }
}
