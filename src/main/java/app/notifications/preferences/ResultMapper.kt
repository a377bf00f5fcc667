/*
 * Converts a preferences result into a screen result: after NonEmptyCheck is applied, an
 * Either.Right carries whether preferences exist as a UI success, and an Either.Left becomes
 * NoInternetConnectionError for a network DataError or GeneralError for every other one.
 */
package app.notifications.preferences

import app.account.domain.DataError
import app.base.ErrorType
import app.base.toErrorResult
import com.solretia.weenergies.models.AccountPreference
import io.reactivex.functions.Function
import arrow.core.Either
import p.b.i
import p.b.d
import app.base.uiModelSuccess

object ResultMapper : Function<p.b.a<DataError, List<AccountPreference>>, p.b.a<ErrorType, Boolean>> by Function<p.b.a<DataError, List<AccountPreference>>, p.b.a<ErrorType, Boolean>>({
    val mapped = it.d(NonEmptyCheck)
    when (mapped) {
        is Either.Right -> mapped.i.uiModelSuccess
        is Either.Left -> (if ((mapped.i as DataError) is DataError.NetworkError) ErrorType.NoInternetConnectionError else ErrorType.GeneralError).toErrorResult()
    }
})
