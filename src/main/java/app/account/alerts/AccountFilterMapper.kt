/*
 * Maps a loaded account result to a Boolean result that is true when the account is gas only,
 * using EligibleAccountFilter on the success value.
 */
package app.account.alerts

import app.account.domain.DataError
import arrow.core.Either as Result
import com.solretia.weenergies.models.Account
import io.reactivex.functions.Function

/**
 * Applies [EligibleAccountFilter] (gas only) to the loaded account result
 */
object AccountFilterMapper : Function<Result<DataError, Account>, Result<DataError, Boolean>> {
    override fun apply(it: Result<DataError, Account>): Result<DataError, Boolean> {
        return it.map(EligibleAccountFilter)
    }
}
