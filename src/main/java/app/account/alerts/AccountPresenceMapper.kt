package app.account.alerts

import app.account.domain.DataError
import arrow.core.Either as Result
import com.solretia.weenergies.models.Account
import io.reactivex.functions.Function

/**
 * Reduces a loaded accounts result to presence of accounts indicator
 */
object AccountPresenceMapper : Function<Result<DataError, List<Account>>, Result<DataError, Boolean>> {
    /**
     * Always returns Success. The DataError is never passed on, only the outcome of the non-empty
     * check.
     */
    override fun apply(it: Result<DataError, List<Account>>): Result<DataError, Boolean> {
        return Result.Right(it.exists(NonEmptyAccountsPredicate))
    }

}
