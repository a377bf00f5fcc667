/*
 * Implements the payment-options store over a remote autopay and budget-billing API, keeping
 * per-account results in loading caches. Read paths go through getOrLoad on a cache keyed by
 * account id, convert the ApiResponse with dataModel, and then shape the value into a status
 * model. Write paths call the API and, only when the converted result is Right, evict the cache
 * entries holding data the write changed. Transactions come from a separate data store, and the
 * autopay stream follows whichever account the accounts data store reports as selected. Feature
 * flags are read synchronously from the injected config source.
 */
package account.repository

import app.account.domain.AccountsDataStore
import app.account.domain.DataError
import app.account.domain.PaymentOptionsDataStore
import app.account.domain.ResponseError
import app.account.domain.TransactionDataStore
import app.account.domain.dataModel
import app.account.domain.dataModelError
import app.api.ApiResponse
import app.api.AutoPayApi
import app.api.BannerDataSource
import app.cardcache.LoadingCache
import arrow.core.Either as Result
import com.solretia.weenergies.models.AutoPayEnrollPayload
import com.solretia.weenergies.models.AutopayBankAccount
import com.solretia.weenergies.models.AutopayContent
import com.solretia.weenergies.models.AutopayStatus
import com.solretia.weenergies.models.BudgetBillingContent
import com.solretia.weenergies.models.BudgetBillingStatus
import com.solretia.weenergies.models.EnrollAutoPayDTO
import com.solretia.weenergies.models.GetAutoPayStatusResponse
import com.solretia.weenergies.models.GetBudgetBillingStatusResponse
import com.solretia.weenergies.models.Transaction
import com.solretia.weenergies.models.Transactions
import com.solretia.weenergies.models.UpdateAutoPayBankAccountPayload
import io.reactivex.Flowable
import io.reactivex.Single
import org.threeten.bp.LocalDate
import p.b.value

/**
 * Three caches are keyed by account id. The transactions cache key is a Triple of the account id
 * and two further values, so this class never evicts it by key and only clears it whole.
 */
class AccountPaymentRepository(
        private val paymentOptionsService: AutoPayApi,
        private val remoteConfigService: BannerDataSource,
        private val budgetBillingCache: LoadingCache<String, ApiResponse<GetBudgetBillingStatusResponse>>,
        private val autopayCache: LoadingCache<String, ApiResponse<GetAutoPayStatusResponse>>,
        private val accountsDataStore: AccountsDataStore,
        private val transactionsDataStore: TransactionDataStore,
        private val transactionsCache: LoadingCache<Triple<String, y.c.a.s_2, y.c.a.s_2>, ApiResponse<Transactions>>
): PaymentOptionsDataStore {

    /**
     * Each successful list goes through TransactionFilter. A Left passes through untouched,
     * because Either.map only transforms a Right.
     */
    override fun fetchTransactions(accountId: String): Single<Result<DataError, List<Transaction>>> {
        return transactionsDataStore.getTransactions(accountId)
                .map { it.map(TransactionFilter) }
    }

    override fun updateBudgetAmount(
            accountId: String, amount: Double
    ): Single<Result<DataError, Any>> {
        // Evictions run in doOnSuccess, after the API call emits and after dataModel conversion,
        // and only for a Right. An error Left or a Single error keeps the cached budget-billing
        // and account-details entries, so the next read still returns the old status.
        return paymentOptionsService.enrollBudgetBilling(accountId, "11", amount)
                .map { dataModel(it) }
                .doOnSuccess { result ->
                    if (result is Result.Right) {
                        budgetBillingCache.evict(accountId)
                        accountsDataStore.getAccountDetailsCache().evict(accountId)
                    }
                }
    }

    override fun setAutopayEnabled(
            accountId: String, enabled: Boolean
    ): Single<Result<DataError, Any>> {
        // On success, the autopay and account-details entries for this account are dropped.
        // Enabling also clears every cached transactions entry for all accounts, while disabling
        // leaves transactions cached.
        return paymentOptionsService.cancelAutoPay(accountId, "11", enabled)
                .map { dataModel(it) }
                .doOnSuccess { result ->
                    if (result is Result.Right) {
                        evictAccountCaches(accountId)
                        if (enabled) {
                            transactionsCache.clear()
                        }
                    }
                }
    }

    override fun updateBankAccount(
            accountId: String, paymentAccountId: String
    ): Single<Result<DataError, Any>> {
        return paymentOptionsService.updateAutoPayBankAccount(
                accountId, "11", UpdateAutoPayBankAccountPayload(paymentAccountId)
        ).map { dataModel(it) }.doOnSuccess { result ->
                if (result is Result.Right) {
                    evictAccountCaches(accountId)
                }
            }
    }

    override fun cancelAutopay(accountId: String): Single<Result<DataError, Unit>> {
        // The API payload is discarded, so callers see Right(Unit). Unlike setAutopayEnabled,
        // every successful cancel clears the transactions cache.
        return paymentOptionsService.cancelAutoPayPayment(accountId, "11")
                .map { dataModel(it).map { Unit } }
                .doOnSuccess { result ->
                    if (result is Result.Right) {
                        transactionsCache.clear()
                        evictAccountCaches(accountId)
                    }
                }
    }

    override fun fetchBudgetBillingStatus(
            accountId: String
    ): Single<Result<DataError, BudgetBillingStatus>> {
        // On a cache miss, the lambda loads the status through the API; a hit skips the call. The
        // result passes three stages: dataModel with BudgetBillingStatusToPair gives a Pair of
        // feature flag and optional response, a ClientError is rewritten into success, and the
        // pair is unpacked into a BudgetBillingStatus.
        return budgetBillingCache.getOrLoad(accountId) {
                    paymentOptionsService.getBudgetBillingStatus(accountId, "11")
                }
                .map { dataModel(it).map(BudgetBillingStatusToPair) }
                .flatMap { result ->
                    when (result) {
                        is Result.Right -> Single.just(Result.Right(result.value))
                        is Result.Left -> Single.just(result.value).map {
                            // A ClientError becomes Right(Pair(true, null)), which the next stage
                            // turns into BudgetBillingStatus(true, null), meaning the feature is
                            // on and there is no content. Any other error is handed to
                            // dataModelError.
                            if (it is ResponseError.ClientError) Result.Right(Pair(true, null))
                            else dataModelError(it)
                        }
                    }
                }
                .flatMap { result ->
                    when (result) {
                        is Result.Right -> Single.just(result.value).map { (isFeatureEnabled, response) ->
                            val content = response?.budgetBillingDetails?.let { details ->
                                BudgetBillingContent(
                                        details.isEnrolled,
                                        details.canEnroll,
                                        details.canCancel,
                                        details.settlementDate,
                                        details.currentBudgetAmount,
                                        details.enrollBudgetAmount,
                                        details.nextBillDate,
                                        details.cancellationIneligibilityReasons ?: emptyList(),
                                        details.enrollmentIneligibilityReasons ?: emptyList()
                                )
                            }

                            // Content is null whenever the response or its budgetBillingDetails is
                            // null. Null ineligibility-reason lists become empty lists, so present
                            // content never carries null lists.
                            Result.Right(BudgetBillingStatus(isFeatureEnabled, content))
                        }
                        is Result.Left -> Single.just(Result.Left(result.value))
                    }
                }
    }

    override fun fetchAutopayStatus(
            accountId: String
    ): Single<Result<DataError, AutopayStatus>> {
        // This uses the same three-stage pipeline as fetchBudgetBillingStatus, but against
        // autopayCache. The write methods evict that cache through evictAccountCaches.
        return autopayCache.getOrLoad(accountId) {
                    paymentOptionsService.getAutoPayStatus(accountId, "11")
                }
                .map { dataModel(it).map(AutoPayStatusToPair) }
                .flatMap { result ->
                    when (result) {
                        is Result.Right -> Single.just(Result.Right(result.value))
                        is Result.Left -> Single.just(result.value).map {
                            // As with budget billing, a ClientError yields a successful status
                            // with the flag true and null content, and other errors go to
                            // dataModelError.
                            if (it is ResponseError.ClientError) Result.Right(Pair(true, null))
                            else dataModelError(it)
                        }
                    }
                }
                .flatMap { result ->
                    when (result) {
                        is Result.Right -> Single.just(result.value).map { (isFeatureEnabled, response) ->
                            val bankAccount = response?.autoPayDetails?.run {
                                // A linked account is built only when the masked account number,
                                // masked routing number and account type are all non-null and the
                                // type reports isBank. For example, a non-bank type with both
                                // masked numbers present yields null. The later !! calls cannot
                                // throw, because each missing field already returned null above.
                                when {
                                    this.bankAccountNumberMasked == null -> null
                                    this.bankRoutingNumberMasked == null -> null
                                    this.bankAccountType == null -> null
                                    // The id is a fixed literal rather than a value from the
                                    // response, and the second field is always null.
                                    this.bankAccountType!!.isBank -> AutopayBankAccount(
                                            "autopay_acct_id",
                                            null,
                                            this.bankAccountType!!,
                                            this.bankAccountNumberMasked!!,
                                            this.bankRoutingNumberMasked!!
                                    )
                                    else -> null
                                }
                            }

                            // When the response or autoPayDetails is null, content is null and
                            // bankAccount is null too. A null ineligibilityReasons list becomes an
                            // empty list.
                            val content = response?.autoPayDetails?.run {
                                AutopayContent(
                                        this.isEnrolled,
                                        this.canEnroll,
                                        this.canUpdate,
                                        bankAccount,
                                        this.ineligibilityReasons ?: emptyList(),
                                        this.nextBillDate,
                                        this.automaticPaymentBankDraftDate
                                )
                            }

                            Result.Right(
                                    AutopayStatus(
                                            isFeatureEnabled,
                                            content
                                    )
                            )
                        }
                        is Result.Left -> Single.just(Result.Left(result.value))
                    }
                }
    }

    override fun isAutopayEnabled(): Single<Result<DataError, Boolean>> {
        // Wraps the synchronous config value in an already-successful Single. No Left is ever
        // produced.
        return Single.just(Result.Right(remoteConfigService.isPrimary()))
    }

    override fun isBudgetBillingEnabled(): Single<Result<DataError, Boolean>> {
        // As with isAutopayEnabled, the result is always a Right wrapping the config value.
        return Single.just(Result.Right(remoteConfigService.isDismissible()))
    }

    override fun setBudgetBillingEndDate(
            accountId: String
    ): Single<Result<DataError, Any>> {
        // The fixed arguments are sent as they are. On success, the same two entries as in
        // updateBudgetAmount are evicted, leaving the autopay and transactions caches alone.
        return paymentOptionsService.cancelBudgetBilling(
                accountId, "11", "2200-01-01", -99.0
        )
                .map { dataModel(it) }
                .doOnSuccess { result ->
                    if (result is Result.Right) {
                        budgetBillingCache.evict(accountId)
                        accountsDataStore.getAccountDetailsCache().evict(accountId)
                    }
                }
    }

    override fun enrollAutopay(
            accountId: String, autopayBankAccount: AutopayBankAccount
    ): Single<Result<DataError, Any>> {
        // Only the id of the given bank account goes into the enroll payload, so the other
        // AutopayBankAccount fields are not sent.
        return paymentOptionsService.enrollAutoPay(
                accountId,
                "11",
                false,
                AutoPayEnrollPayload(
                        EnrollAutoPayDTO(
                                paymentMethodId = autopayBankAccount.id
                        )
                )
        ).map { dataModel(it) }
                .doOnSuccess { result ->
                    if (result is Result.Right) {
                        evictAccountCaches(accountId)
                    }
                }
    }

    /**
     * Fetches autopay status again each time the selected account id emits. switchMapSingle drops
     * the pending fetch for the previous id, so a late response for an old account is never
     * emitted. A Left id is forwarded as the stream's value, and the inner map only widens the
     * status to the nullable type.
     */
    override fun autopayStatus(): Flowable<Result<DataError, AutopayStatus?>> =
            accountsDataStore.selectedAccountId().switchMapSingle { key ->
                when (key) {
                    is Result.Right -> fetchAutopayStatus(key.value).map { status -> status.map<AutopayStatus?> { it } }
                    is Result.Left -> Single.just(key)
                }
            }

    /**
     * Takes only the first emission of autopayStatus, so the result reflects the account selected
     * at subscription. If the stream completes without emitting, firstOrError yields a
     * NoSuchElementException. The result is null when the content or its linkedBankAccount is
     * null.
     */
    override fun linkedBankAccount(): Single<Result<DataError, AutopayBankAccount?>> =
            autopayStatus().firstOrError().map { result -> result.map { it?.content?.linkedBankAccount } }

    /**
     * Shared by the autopay write methods, this drops the account's autopay status and
     * account-details entries. The budget-billing and transactions caches are left untouched.
     */
    private fun evictAccountCaches(accountNumber: String) {
        autopayCache.evict(accountNumber)
        accountsDataStore.getAccountDetailsCache().evict(accountNumber)
    }
}
