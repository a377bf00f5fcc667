package app.account.domain

import arrow.core.Either
import com.solretia.weenergies.models.Payment
import com.solretia.weenergies.models.PaymentMethod
import com.solretia.weenergies.models.Transaction
import io.reactivex.Single
import org.threeten.bp.LocalDate

/**
 * The payments of an account: those made and scheduled, making one and cancelling a scheduled one.
 */
interface TransactionDataStore {
    /**
     * The transactions of the last monthsBack months, up to the end of today. By default they
     * reach as far back as the bill history (25 months).
     */
    fun getTransactions(accountKey: String, monthsBack: Long = 25): Single<Either<DataError, List<Transaction>>>

    fun makePayment(
        accountKey: String,
        currency: String,
        amount: Double,
        source: PaymentMethod,
        date: LocalDate,
        automaticPayment: Boolean
    ): Single<Either<DataError, Payment>>

    fun cancelTransaction(accountKey: String, transactionId: String): Single<Either<DataError, Unit>>
}
