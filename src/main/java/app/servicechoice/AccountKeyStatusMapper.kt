/*
 * Attaches a fixed account key to a successful service choice status, giving a status-key pair. A
 * DataError Left passes through unchanged, because Either.map only transforms the Right side.
 */
package app.servicechoice

import com.solretia.weenergies.models.AccountKey
import com.solretia.weenergies.models.ServiceChoiceStatus
import app.account.domain.DataError
import io.reactivex.functions.Function
import arrow.core.Either as Result

class AccountKeyStatusMapper(private val accountKey: AccountKey) :
    Function<Result<DataError, ServiceChoiceStatus>, Result<DataError, Pair<ServiceChoiceStatus, AccountKey>>> by
    Function<Result<DataError, ServiceChoiceStatus>, Result<DataError, Pair<ServiceChoiceStatus, AccountKey>>>(
        { result ->
            result.map(StatusWithKeyMapper(accountKey))
        }
    )
