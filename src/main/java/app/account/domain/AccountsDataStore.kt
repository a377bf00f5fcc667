package app.account.domain

import app.cardcache.LoadingCache
import arrow.core.Either
import com.solretia.weenergies.models.Account
import com.solretia.weenergies.models.AccountKey
import com.solretia.weenergies.models.AccountPreference
import com.solretia.weenergies.models.Customer
import com.solretia.weenergies.models.GetAccountResponse
import com.solretia.weenergies.models.PatchAccountPreferencesRequest
import io.reactivex.Single
import io.reactivex.processors.FlowableProcessor
import retrofit2.adapter.rxjava2.Result

/**
 * The accounts of the signed-in user: their keys, details and preferences, and the updates made to
 * them. Account keys identify an account in every call.
 */
interface AccountsDataStore {
    fun setAccountActive(accountKey: String, isActive: Boolean, isHidden: Boolean?): Single<Either<DataError, Unit>>

    fun updatePreferences(
        accountKey: String,
        preferences: List<PatchAccountPreferencesRequest.ModifyPreferenceDto>
    ): Single<Either<DataError, Unit>>

    fun setAccountHidden(accountKey: String, isHidden: Boolean): Single<Either<DataError, Unit>>
    fun setAccountPaused(accountKey: String, isPaused: Boolean): Single<Either<DataError, Unit>>
    fun renameAccount(accountKey: String, nickname: String, isHidden: Boolean): Single<Either<DataError, Unit>>

    /** Drops every cached entry that belongs to the account. */
    fun invalidateAccount(accountKey: String)

    /** The cache of account details that getAccount reads, keyed by account key. */
    fun getAccountDetailsCache(): LoadingCache<String, Result<GetAccountResponse>>

    fun getAccountPreferences(accountKey: String): Single<Either<DataError, List<AccountPreference>>>

    /** Emits the key of each account whose data changed. */
    fun getAccountChanges(): FlowableProcessor<Either<DataError, String>>

    fun getCustomers(): Single<Either<DataError, List<Customer>>>
    fun getAccountKeys(): Single<Either<DataError, List<AccountKey>>>
    fun getAccounts(): Single<Either<DataError, List<Account>>>
    fun getAccount(accountKey: String): Single<Either<DataError, Account>>
}
