package shared.extensions

import app.account.domain.AccountsDataStore
import app.account.domain.DataError
import arrow.core.Either
import com.solretia.weenergies.models.AccountPreference
import io.reactivex.Single

/**
 * The preferences of the primary account: the first account key (keys come sorted primary first).
 * No account gives DataError.NoResult.
 */
fun AccountsDataStore.primaryAccountPreference(): Single<Either<DataError, List<AccountPreference>>> =
    getAccountKeys().flatMap { keys ->
        when (keys) {
            is Either.Left -> Single.just<Either<DataError, List<AccountPreference>>>(keys)
            is Either.Right -> keys.b.firstOrNull()?.let { getAccountPreferences(it.accountKey) }
                ?: Single.just<Either<DataError, List<AccountPreference>>>(Either.Left(DataError.NoResult))
        }
    }
