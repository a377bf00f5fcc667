package account.repository

import app.account.domain.AccountsDataStore
import app.account.domain.DataError
import app.account.domain.dataModel
import app.account.domain.dataModelError
import app.api.AccountApi
import app.api.extensions.flatMapEach
import app.cardcache.LoadingCache
import app.common.DateProvider
import com.solretia.weenergies.models.Account
import com.solretia.weenergies.models.AccountKey
import com.solretia.weenergies.models.AccountKeysResponse
import com.solretia.weenergies.models.AccountPreference
import com.solretia.weenergies.models.AccountPreferences
import com.solretia.weenergies.models.Customer
import com.solretia.weenergies.models.GetAccountResponse
import com.solretia.weenergies.models.PatchAccountPreferencesRequest
import io.reactivex.Single
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.processors.FlowableProcessor
import arrow.core.Either
import p.b.i
import p.b.c
import p.b.d

/**
 * Repository to load up account details from the remote back end and cache the details.
 */
class AccountRepository(private val accountService: AccountApi,
                        private val accountKeysCache: LoadingCache<Unit, z.f0.a.c<AccountKeysResponse>>,
                        private val accountDetailsCache: LoadingCache<String, z.f0.a.c<GetAccountResponse>>,
                        private val accountPreferencesCache: LoadingCache<String, z.f0.a.c<AccountPreferences>>,
                        private val dateProvider: DateProvider) : AccountsDataStore {

    /**
     * Observable pipeline that notifies any subscribers of account changes.
     */
    private val accountChangesSubject: FlowableProcessor<p.b.a<DataError, String>> =
        BehaviorProcessor.create<p.b.a<DataError, String>>().toSerialized()

    /** List of cache invalidators that get run when an account gets invalidated */
    override val accountSelection: BehaviorProcessor<String> = BehaviorProcessor.create()

    private val cacheInvalidators = mutableListOf<Pair<LoadingCache<Any, Any>, (String, Any) -> Boolean>>()

    /**
     * Set the active state of an account.
     *
     * @param accountKey The unique key identifying the account
     * @param isActive The value to set for this account
     * @return A result indicating success or failure.
     */
    override fun setAccountActive(accountKey: String, isActive: Boolean,
                                  isHidden: Boolean?): Single<p.b.a<DataError, Unit>> {
        // isHidden is forwarded unchanged, so a null value goes into the attribute update as null
        // rather than being defaulted here.
        return updateAccountWithCache(accountKey, active = isActive, hidden = isHidden)
    }

    /**
     * Patch the account preferences with updated values.
     *
     * @return A result indicating success or failure.
     */
    override fun updatePreferences(accountKey: String,
                                   preferences: List<PatchAccountPreferencesRequest.ModifyPreferenceDto>):
            Single<p.b.a<DataError, Unit>> {
        // The whole request body is discarded by the mapper. Only the outcome type reaches the
        // caller.
        return accountService.updateAccountPreferences(accountKey,
                PatchAccountPreferencesRequest(preferences))
                .map(CustomersErrorMapper)
                .doOnSuccess {
                    // The cached preferences are evicted only in the p.b.a.c branch, so the next
                    // getAccountPreferences call reloads them. In the p.b.a.b branch the cached
                    // entry stays as it was.
                    when (it) {
                        is Either.Right -> accountPreferencesCache.evict(accountKey)
                        is Either.Left -> {}
                    }
                }
    }

    /** Maps an ApiResponse to an empty Result, used when the response body is irrelevant. */ object CustomersErrorMapper : Function<z.f0.a.c<*>, p.b.a<DataError, Unit>> {
        /**
         * Despite its name, this mapper also serves preference updates. Any payload is replaced by
         * Unit through IgnoreResult.
         */
        override fun apply(it: z.f0.a.c<*>) =
            it.dataModel.d(IgnoreResult)

    }

    /** Maps any value to Unit, used when the result body is irrelevant. */ object IgnoreResult : (Any?) -> Unit {
        /**
         * This is a deliberate no-op. It returns Unit whatever the input, including null.
         */
        override fun invoke(it: Any?) {

        }
    }

    /**
     * Set the hidden state of an account.
     *
     * @param accountKey The unique key identifying the account
     * @param isHidden The value to set for this account
     * @return A result indicating success or failure.
     */
    /** Paper-free ("PF") when enrolled, the normal paper bill ("NO") when not; the account then loads afresh. */
    override fun updateLorleToEnrollment(accountKey: String, isEnrolled: Boolean): Single<p.b.a<DataError, Unit>> =
        updateAccountWithCache(accountKey, billFormat = if (isEnrolled) "PF" else "NO")
            .doOnSuccess { invalidateAccount(accountKey) }

    override fun setPrimaryAccount(accountKey: String): Single<p.b.a<DataError, Unit>> =
        updateAccountWithCache(accountKey, primary = true)

    override fun setAccountHidden(accountKey: String, isHidden: Boolean): Single<p.b.a<DataError, Unit>> {
        // Only the hidden flag is sent. The nickname and active values stay null.
        return updateAccountWithCache(accountKey, hidden = isHidden)
    }

    /**
     * Set the paused state of an account.
     *
     * @param accountKey The unique key identifying the account
     * @param isPaused The value to set for this account
     * @return A result indicating success or failure.
     */
    override fun setAccountPaused(accountKey: String, isPaused: Boolean): Single<p.b.a<DataError, Unit>> {
        return updateAccountWithCache(accountKey, active = !isPaused)
    }

    /**
     * Set the nickname of an account.
     *
     * @param accountKey The unique key identifying the account
     * @param nickname The value to set for this account
     * @return A result indicating success or failure.
     */
    override fun renameAccount(accountKey: String, nickname: String,
                               isActive: Boolean): Single<p.b.a<DataError, Unit>> {
        return updateAccountWithCache(accountKey, nickname = nickname, active = isActive)
    }

    /**
     * Invalidate all caches for a given account.
     *
     * @param accountKey The unique key identifying the account
     */
    override fun invalidateAccount(accountKey: String) {
        // Each registered cache drops every entry whose key satisfies predicate(accountKey, key).
        // With nothing registered this does nothing, and it emits no change notification.
        cacheInvalidators.forEach { (cache, predicate) ->
            cache.removeMatching(PredicateFilter(predicate, accountKey))
        }
    }

    /**
     * This returns the same cache instance the repository reads from, so evictions made by callers
     * affect getAccount.
     */
    override fun getAccountDetailsCache() = accountDetailsCache

    /**
     * Update attributes of the account and notify subscribers that the account has changed.
     */
    private fun updateAccountWithCache(accountKey: String,
        nickname: String? = null,
        active: Boolean? = null,
        hidden: Boolean? = null,
        billFormat: String? = null,
        primary: Boolean? = null): Single<p.b.a<DataError, Unit>> {
        // "11" is the same version string that the preference and detail loaders pass.
        return accountService.updateAccountAttributes(accountKey,
                nickname = nickname,
                isActive = active,
                isHidden = hidden,
                apiVersion = "11",
                billFormatOption = billFormat,
                isPrimary = primary)
                .map(AccountKeysRecordMapper)
                // notify subsequent actions to the patch that the value of the cached data will
                // need to change; the account keys (names, primary account) are read again.
                .doOnSuccess { response ->
                    if (response is Either.Right) {
                        accountKeysCache.clear()
                        accountChangesSubject.onNext(Either.Right(accountKey))
                    }
                }
    }


    override fun getAccountPreferences(accountKey: String):
            Single<p.b.a<DataError, List<AccountPreference>>> {
        // The cache is keyed by accountKey, while the loader ignores its argument and uses the key
        // it captured. The two must therefore be the same value.
        return accountPreferencesCache.getOrLoad(accountKey,
                PreferencesLoader(accountService, accountKey))
                .map(PreferencesMapper)
    }

    /** Loads the preferences of an account from the backend */ class PreferencesLoader(private val accountService: AccountApi, private val accountKey: String) :
            (String) -> Single<z.f0.a.c<AccountPreferences>> {
        override fun invoke(it: String): Single<z.f0.a.c<AccountPreferences>> {
            // This sends the same "11" version string as the other account calls, together with a
            // fixed true flag.
            return accountService.getAccountPreferences(accountKey, "11", true)
        }
    }

    /** Map Account Preferences to a Result<List<AccountPreference>> */ object PreferencesMapper : Function<z.f0.a.c<AccountPreferences>, p.b.a<DataError, List<AccountPreference>>> {
        override fun apply(response: z.f0.a.c<AccountPreferences>):
                p.b.a<DataError, List<AccountPreference>> {
       return response
                    .dataModel
                    .d(AccountPreferencesToList)
        }
    }

    /**
     * This exposes the processor itself rather than a read-only view, so callers can also push
     * values into it.
     */
    override fun getAccountChanges(): FlowableProcessor<p.b.a<DataError, String>> {
        return accountChangesSubject
    }

    override fun getCustomers(): Single<p.b.a<DataError, List<Customer>>> {
        // getCustomers and getAccountKeys share accountKeysCache under the single Unit key.
        // Whichever call loads first fills the entry for both.
        return accountKeysCache.getOrLoad(Unit, CustomersKeysLoader(accountService, Unit))
                .map(CustomersResponseMapper)
                .flatMap(CustomersResultFlatMapper)
    }

    class CustomersKeysLoader(private val customersService: AccountApi, private val value: Unit) :
            (Unit) -> Single<z.f0.a.c<AccountKeysResponse>> {
        override fun invoke(it: Unit): Single<z.f0.a.c<AccountKeysResponse>> {
            // The constructor arguments are unused here. Any instance loads the same account keys.
            return customersService.getAccountKeys()
        }
    }

    object CustomersResultFlatMapper :
        Function<p.b.a<DataError, AccountKeysResponse>, Single<p.b.a<DataError, List<Customer>>>> {
        override fun apply(it: p.b.a<DataError, AccountKeysResponse>): Single<p.b.a<DataError, List<Customer>>> {
            // The p.b.a.b branch is rebuilt because its type parameter changes from
            // AccountKeysResponse to List<Customer>.
            return when (it) {
                is Either.Right -> Single.just(it.i)
                        .map(CustomersFlattener)
                        .map(CustomerListWrapper)
                is Either.Left -> Single.just<p.b.a<DataError, List<Customer>>>(Either.Left(it.i))
            }
        }
    }

    object CustomersResponseMapper : Function<z.f0.a.c<AccountKeysResponse>, p.b.a<DataError, AccountKeysResponse>> {
        override fun apply(it: z.f0.a.c<AccountKeysResponse>) = it.dataModel
    }

    /**
     * Convert a customers response object into a flattened list of customers. Some consumers do not
     * need to know about which account key is responsible for which customer so get all
     * customers attached to a login, irrespective of origin, as a flat list. Useful only internally.
     */
    object CustomersFlattener : Function<AccountKeysResponse, List<Customer>> {
        override fun apply(customersResponse: AccountKeysResponse): List<Customer> {
            // A null attachedCustomers yields an empty list rather than an error.
            val customers = customersResponse.attachedCustomers ?: return listOf()

            val allCustomers = mutableListOf<Customer>()

            // Null entries and null customer lists are skipped. Order is kept and duplicate
            // customers are not removed.
            customers.forEach {
                it?.let {
                    val customers = it.customers ?: listOf()
                    allCustomers += customers
                }
            }
            return allCustomers
        }
    }

    /** Converts a list of customers to a Result<DataError, List<Customer> */ object CustomerListWrapper : Function<List<Customer>, p.b.a<DataError, List<Customer>>> {
        override fun apply(customers: List<Customer>): p.b.a<DataError, List<Customer>> {
            return Either.Right(customers)
        }
    }

    override fun getAccountKeys(): Single<p.b.a<DataError, List<AccountKey> >> {
        return accountKeysCache.getOrLoad(Unit, AccountKeysLoader(accountService, Unit))
            .map(KeysResponseMapper)
            .flatMap(KeysResultFlatMapper)
    }

    class AccountKeysLoader(private val customersService: AccountApi, private val value: Unit) :
            (Unit) -> Single<z.f0.a.c<AccountKeysResponse>> {
        override fun invoke(it: Unit): Single<z.f0.a.c<AccountKeysResponse>> {
            return customersService.getAccountKeys()
        }
    }

    object KeysResultFlatMapper :
        Function<p.b.a<DataError, AccountKeysResponse>, Single<p.b.a<DataError, List<AccountKey>>>> {
        override fun apply(it: p.b.a<DataError, AccountKeysResponse>): Single<p.b.a<DataError, List<AccountKey>>> {
            // The p.b.a.b branch is rebuilt because its type parameter changes to
            // List<AccountKey>.
            return when (it) {
                is Either.Right -> Single.just(it.i)
                        .map(KeysResponseFlattener)
                        .map(KeyListWrapper)
                is Either.Left -> Single.just<p.b.a<DataError, List<AccountKey>>>(Either.Left(it.i))
            }
        }
    }

    object KeysResponseMapper : Function<z.f0.a.c<AccountKeysResponse>, p.b.a<DataError, AccountKeysResponse>> {
        override fun apply(it: z.f0.a.c<AccountKeysResponse>) = it.dataModel
    }

    /**
     * Convert a keys response object into a sorted, flattened list of account keys. Some consumers do not
     * need to know about which customer number is responsible for which account so get all
     * account keys attached to a login, irrespective of origin, as a flat list. Useful only internally.
     */
    object KeysResponseFlattener : Function<AccountKeysResponse, List<AccountKey>> {
        override fun apply(keysResponses: AccountKeysResponse): List<AccountKey> {
            // A null attachedCustomers yields an empty list. A null entry, or a null customers
            // list, adds no keys.
            val keyEntities = keysResponses.attachedCustomers ?: return listOf()

            // Keys are sorted with AccountKeyComparator only after all customers are flattened, so
            // the result is not grouped by customer.
            return keyEntities.flatMap {
                (it?.customers ?: listOf()).flatMap {
                    it.contracts.orEmpty().map { entity ->
                        AccountKey(
                                entity.accountKey,
                                entity.accountNumber,
                                entity.compressedServiceAddress,
                                entity.displayServiceAddress,
                                entity.isPrimary,
                                entity.nickname,
                                entity.customerId)
                    }
                }
            }.sortedWith(AccountKeyComparator())
        }
    }

    object KeyListWrapper : Function<List<AccountKey>, p.b.a<DataError, List<AccountKey>>> {
        override fun apply(keys: List<AccountKey>): p.b.a<DataError, List<AccountKey>> {
            return Either.Right(keys)
        }
    }

    /**
     * Returns a single + list of accounts.
     *
     * @return Single<List<Account>>
     */
    override fun getAccounts(): Single<p.b.a<DataError, List<Account>>> {
        // One getAccount call is made per account key, each going through the details cache.
        return getAccountKeys()
            .flatMapEach { accountRecord ->
                getAccount(accountRecord.accountKey)
            }
    }

    /**
     * Returns a single Account object. Errors are logged and returned as a failure result.
     *
     * @return Single<Account>
     */
    override fun getAccount(accountKey: String): Single<p.b.a<DataError, Account>> {
        // doOnError must stay before onErrorReturn. Once onErrorReturn converts the error, nothing
        // downstream sees a Throwable to log.
        return accountDetailsCache.getOrLoad(accountKey, AccountDetailsLoader(accountService, accountKey))
            .map(ResponseToResult)
            .map { it.d(FailureUnwrapper(this)) }
            .doOnError(ErrorLogger)
            .onErrorReturn(ErrorToFailure)
    }

    /** Loads the details of an account from the backend. */
    class AccountDetailsLoader(private val accountService: AccountApi, private val accountKey: String) :
            (String) -> Single<z.f0.a.c<GetAccountResponse>> {
        override fun invoke(it: String): Single<z.f0.a.c<GetAccountResponse>> {
            // The argument is ignored in favour of the captured accountKey.
            return accountService.getAccounts(accountKey, "11")
        }
    }

    /** Map from an ApiResponse instance to a data model instance */ object ResponseToResult :
        Function<z.f0.a.c<GetAccountResponse>, p.b.a<DataError, GetAccountResponse>> {
        override fun apply(t: z.f0.a.c<GetAccountResponse>) = t.dataModel
    }

    /** Preemptively log Throwable, but allow it to bubble up */ object ErrorLogger : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            a0.a.a.d.c(t)
        }
    }

    /** Convert a Throwable to a failure result. */ object ErrorToFailure : Function<Throwable, p.b.a<DataError, Account>> {
        /**
         * A Throwable becomes a DataModelError failure, so subscribers of getAccount see an error
         * as a result value.
         */
        override fun apply(t: Throwable): p.b.a<DataError,
                Account> = DataError
            .DataModelError(t)
            .dataModelError
    }


    /**
     * Set up an invalidator for a cache. The invalidator is a predicate lambda. The predicate lambda
     * gets applied to the cache contents when a cache invalidation is requested, with predicate(accountKey,
     * key) as the arguments.
     *
     * @param cache A loading cache.
     * @param predicate A predicate lambda.
     */
    fun <K, V> registerInvalidator(cache: LoadingCache<K, V>, predicate: (accountKey: String, T: K) -> Boolean) {
        // These are unchecked casts, so a predicate that does not match the cache's key type fails
        // only when invalidateAccount runs. Registrations are never removed, and registering the
        // same cache twice runs it twice.
        cacheInvalidators.add(cache as LoadingCache<Any, Any> to predicate as (String, Any) -> Boolean)
    }

    /** Predicate that is applied to a cache entry for the account key. */
    class PredicateFilter(private val predicate: (String, Any) -> Boolean, private val accountKey: String) : (Any) -> Boolean {
        /**
         * The account key is always passed first and the cache entry key second, matching
         * registerInvalidator.
         */
        override operator fun invoke(it: Any) = predicate.invoke(accountKey, it)
    }
}
