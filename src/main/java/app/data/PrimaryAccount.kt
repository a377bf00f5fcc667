package app.data

import app.account.domain.AccountsDataStore
import app.account.domain.DataError
import app.account.domain.flatMapSingle
import arrow.core.Either
import com.solretia.weenergies.models.AccountKey
import com.solretia.weenergies.models.AccountPreference
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Single
import shared.extensions.primaryAccountPreference as primaryAccountPreferences

/** The primary account's key (keys come sorted primary first); empty when the user has no account. */
fun AccountsDataStore.primaryAccountKey(): Maybe<Either<DataError, AccountKey>> =
    getAccountKeys().flatMapMaybe { keys ->
        when (keys) {
            is Either.Left -> Maybe.just<Either<DataError, AccountKey>>(keys)
            is Either.Right -> keys.b.firstOrNull()?.let { Maybe.just<Either<DataError, AccountKey>>(Either.Right(it)) } ?: Maybe.empty()
        }
    }

/** The primary account's key as the account calls take it. */
fun AccountsDataStore.primaryAccount(): Maybe<Either<DataError, String>> =
    primaryAccountKey().map { key -> key.map { it.accountKey } }

/** Each preference of the primary account, one at a time (a failed load: its error once). */
fun AccountsDataStore.primaryAccountPreference(): Flowable<Either<DataError, AccountPreference>> =
    primaryAccountPreferences().toFlowable().flatMapIterable { result ->
        result.fold({ listOf<Either<DataError, AccountPreference>>(Either.Left(it)) }, { list -> list.map { Either.Right(it) } })
    }

/** The alert setup's step on a loaded value: [onSuccess] runs on it, a failure passes on. */
fun <T, R> Either<DataError, T>.mapNotificationSetup(onSuccess: (T) -> Single<R>): Single<R> = flatMapSingle(onSuccess = onSuccess)
