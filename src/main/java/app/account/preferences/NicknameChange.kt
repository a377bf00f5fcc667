package app.account.preferences

import app.account.domain.AccountsDataStore
import app.account.domain.DataError
import arrow.core.Either
import com.solretia.weenergies.models.AccountKey
import io.reactivex.Single

/** Gives the account the nickname (it stays active); the new nickname once saved. */
fun AccountsDataStore.updateNickname(accountKey: AccountKey, nickname: String): Single<Either<DataError, String>> =
    renameAccount(accountKey.accountKey, nickname, true).map { result -> result.map { nickname } }
