package app.account.alerts

import app.account.domain.DataError
import arrow.core.Either as Result
import com.solretia.weenergies.models.Account
import com.solretia.weenergies.models.BillFormatOptions
import io.reactivex.functions.Function
import p.b.value

/**
 * Reduces a loaded accounts result to whether the first account has the normal bill format
 */
object BillFormatChecker : Function<Result<DataError, List<Account>>, Result<DataError, Boolean>> {
    /**
     * Assumes a non-empty account list, since index 0 throws on an empty one.
     */
    override fun apply(it: Result<DataError, List<Account>>): Result<DataError, Boolean> {
        // A Failure input becomes Success(false), not an error.
        return Result.Right(when (it) {
            is Result.Right -> it.value[0].billFormatOption == BillFormatOptions.NORMAL
            else -> false
        })
    }
}
