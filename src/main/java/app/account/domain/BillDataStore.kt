package app.account.domain

import arrow.core.Either
import com.solretia.weenergies.models.Bill
import io.reactivex.Single

/**
 * The bills of an account and their PDF documents.
 */
interface BillDataStore {
    /** Drops the cached bills, so the next read loads them again. */
    fun refresh()

    fun getBillPdf(accountId: String, billPdfId: String): Single<Either<DataError, String>>

    /** The bills of the last `months` months, up to the end of today. */
    fun getBills(
        accountId: String,
        isElectricEnrolled: Boolean,
        isGasEnrolled: Boolean,
        months: Long
    ): Single<Either<DataError, List<Bill>>>
}
