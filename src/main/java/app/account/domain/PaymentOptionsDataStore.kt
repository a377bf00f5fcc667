package app.account.domain

import arrow.core.Either
import com.solretia.weenergies.models.AutopayBankAccount
import com.solretia.weenergies.models.AutopayStatus
import com.solretia.weenergies.models.BudgetBillingStatus
import com.solretia.weenergies.models.Transaction
import io.reactivex.Flowable
import io.reactivex.Single

/**
 * The payment options of an account: autopay and budget billing.
 */
interface PaymentOptionsDataStore {
    fun fetchTransactions(accountId: String): Single<Either<DataError, List<Transaction>>>

    fun isAutopayEnabled(): Single<Either<DataError, Boolean>>
    fun fetchAutopayStatus(accountId: String): Single<Either<DataError, AutopayStatus>>
    fun enrollAutopay(accountId: String, autopayBankAccount: AutopayBankAccount): Single<Either<DataError, Any>>
    fun setAutopayEnabled(accountId: String, enabled: Boolean): Single<Either<DataError, Any>>
    fun updateBankAccount(accountId: String, paymentAccountId: String): Single<Either<DataError, Any>>
    fun cancelAutopay(accountId: String): Single<Either<DataError, Unit>>
    /** The selected account's autopay status, again whenever another account is selected. */
    fun autopayStatus(): Flowable<Either<DataError, AutopayStatus?>>
    /** The bank account the selected account pays by autopay; null when none is linked. */
    fun linkedBankAccount(): Single<Either<DataError, AutopayBankAccount?>>

    fun isBudgetBillingEnabled(): Single<Either<DataError, Boolean>>
    fun fetchBudgetBillingStatus(accountId: String): Single<Either<DataError, BudgetBillingStatus>>
    fun updateBudgetAmount(accountId: String, amount: Double): Single<Either<DataError, Any>>
    fun setBudgetBillingEndDate(accountId: String): Single<Either<DataError, Any>>

    /** Whether automatic payments are offered as a payment option (the My Bill tab's payment options card). */
    fun paymentOptionsAvailable(): Single<Either<DataError, Boolean>> = isAutopayEnabled()

    /** Whether budget billing is offered as a payment option when automatic payments aren't. */
    fun fallbackPaymentOptionsAvailable(): Single<Either<DataError, Boolean>> = isBudgetBillingEnabled()

    /** Loads the account's automatic payment status again. */
    fun refreshPaymentOptions(accountId: String): Single<Either<DataError, Unit>> =
        fetchAutopayStatus(accountId).map { result -> result.map { Unit } }
}
