package app.account.domain

import app.cardcache.LoadingCache
import arrow.core.Either
import com.solretia.weenergies.models.Account
import com.solretia.weenergies.models.AccountKey
import com.solretia.weenergies.models.AccountPreference
import com.solretia.weenergies.models.Customer
import com.solretia.weenergies.models.GetAccountResponse
import com.solretia.weenergies.models.PatchAccountPreferencesRequest
import app.common.LoadingSpinnerViewModel
import app.settings.PreferenceSettings
import app.analytics.withLoadingSpinner
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.processors.BehaviorProcessor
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

    /** Enrolls the account in paper-free billing, or takes it back to paper bills. */
    fun updateLorleToEnrollment(accountKey: String, isEnrolled: Boolean): Single<Either<DataError, Unit>>

    /** The onboarding's paper-free enrollment of one account (every account is enrolled alike). */
    fun enrollAccount(accountKey: String, isPrimary: Boolean, isEnrolled: Boolean): Observable<Either<DataError, Unit>> =
        updateLorleToEnrollment(accountKey, isEnrolled).toObservable()

    /** The auto-enrollment's paper-free switch of the account with this number under this customer. */
    fun updateLorleTo(accountNumber: String, customerNumber: String, isEnrolled: Boolean): Single<Either<DataError, Unit>> =
        getAccounts().flatMap { accounts ->
            when (accounts) {
                is Either.Left -> Single.just<Either<DataError, Unit>>(accounts)
                is Either.Right -> accounts.b.firstOrNull { it.number == accountNumber && it.customerId == customerNumber }
                    ?.let { updateLorleToEnrollment(it.id, isEnrolled) }
                    ?: Single.just<Either<DataError, Unit>>(Either.Left(DataError.NoResult))
            }
        }

    /** The paper-free enrollment of one account as the paper-free card's selection asks for it (a null flag: not enrolled). */
    fun accountStatus(accountKey: String, isPrimary: Boolean, isEnrolled: Boolean?): Single<Either<DataError, Unit>> =
        updateLorleToEnrollment(accountKey, isEnrolled == true)

    fun setAccountPaused(accountKey: String, isPaused: Boolean): Single<Either<DataError, Unit>>

    /** Makes the account the user's primary one (every other account stops being primary). */
    fun setPrimaryAccount(accountKey: String): Single<Either<DataError, Unit>>
    fun renameAccount(accountKey: String, nickname: String, isActive: Boolean): Single<Either<DataError, Unit>>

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

    /** The key of the account the screens show; empty until one is chosen or first read. */
    val accountSelection: BehaviorProcessor<String>

    /** Makes the account the one the screens show. */
    fun selectAccount(accountKey: String) = accountSelection.onNext(accountKey)

    /**
     * The key of the selected account, and each later choice. Before any choice the first account
     * key (keys are sorted primary first) becomes the selected one.
     */
    fun selectedAccountId(spinner: LoadingSpinnerViewModel? = null): Flowable<Either<DataError, String>> =
        Flowable.defer {
            if (accountSelection.hasValue()) accountSelection.map<Either<DataError, String>> { Either.Right(it) }
            else getAccountKeys().withLoadingSpinner(spinner).toFlowable().switchMap { keys ->
                when (keys) {
                    is Either.Left -> Flowable.just<Either<DataError, String>>(keys)
                    is Either.Right -> {
                        val first = keys.b.firstOrNull()
                        if (first == null) Flowable.just<Either<DataError, String>>(Either.Left(DataError.NoResult))
                        else {
                            if (!accountSelection.hasValue()) accountSelection.onNext(first.accountKey)
                            accountSelection.map<Either<DataError, String>> { Either.Right(it) }
                        }
                    }
                }
            }
        }

    /** [selectedAccount] with the loading spinner, under the name the outage summary calls it by. */
    fun subscribeSelectedAccount(spinner: LoadingSpinnerViewModel?): Flowable<Either<DataError, Account>> = selectedAccount(spinner)

    /** The selected account's details, loaded again on each choice and refresh. */
    fun selectedAccount(spinner: LoadingSpinnerViewModel? = null): Flowable<Either<DataError, Account>> =
        selectedAccountId(spinner).switchMapSingle { key ->
            when (key) {
                is Either.Left -> Single.just<Either<DataError, Account>>(key)
                is Either.Right -> getAccount(key.b).withLoadingSpinner(spinner)
            }
        }

    /** The selected account's preferences, loaded again on each choice and refresh. */
    fun selectedAccountPreferences(spinner: LoadingSpinnerViewModel? = null): Flowable<Either<DataError, List<AccountPreference>>> =
        selectedAccountId(spinner).switchMapSingle { key ->
            when (key) {
                is Either.Left -> Single.just<Either<DataError, List<AccountPreference>>>(key)
                is Either.Right -> getAccountPreferences(key.b).withLoadingSpinner(spinner)
            }
        }

    /** The selected account now and after each change. */
    fun accountOnceAndOnUpdate(): Flowable<Either<DataError, Account>> = selectedAccount()

    /** The selected account's preferences, as the cache holds them. */
    fun cachedAccountPreferences(): Flowable<Either<DataError, List<AccountPreference>>> = selectedAccountPreferences()

    /** [selectedAccountPreferences] under the name the Outages tab's outage alert card reads. */
    fun accountPreferences(): Flowable<Either<DataError, List<AccountPreference>>> = selectedAccountPreferences()

    /** The selected account, and each later choice (callers take the one selected now). */
    fun selectAccounts(): Flowable<Either<DataError, Account>> = selectedAccount()

    /** The selected account's key. */
    fun selectedAccountKey(): Flowable<Either<DataError, String>> = selectedAccountId()

    /**
     * Whether the payment-option offers are hidden for the selected account: they are once the user
     * has seen that account's payment options (its key is in the settings' paymentOptionsSeen).
     */
    fun paymentOptionCardHidden(): Flowable<Either<DataError, Boolean>> =
        selectedAccountKey().map { key -> key.map { it in PreferenceSettings.instance?.paymentOptionsSeen.orEmpty() } }

    /** Drops the loaded account details, so the selected account (and later reads) load afresh. */
    fun refreshAccounts(): Completable = Completable.fromAction {
        getAccountDetailsCache().clear()
        accountSelection.value?.let { accountSelection.onNext(it) }
    }

    /** Whether the selected account is closed or disconnected, which keeps its automatic payment details off the bill. */
    fun isSelectedAccountClosedOrDisconnected(): Flowable<Either<DataError, Boolean>> =
        selectedAccount().map { result -> result.map { it.isClosed || it.isDisconnected } }
}
