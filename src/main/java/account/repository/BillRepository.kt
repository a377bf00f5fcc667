/*
 * Serves bill lists and bill PDFs for an account from BillsApi. Both paths go the same way: the
 * Retrofit Result becomes an Either through a data mapper, then a flatMap mapper turns it into the
 * final value. Bill-list requests go through a LoadingCache keyed by account and date window, and
 * refresh clears that cache. PDF requests always call the service directly.
 */
package account.repository

import app.api.BillsApi
import app.api.ResponseType
import app.cardcache.LoadingCache
import app.common.DateProvider
import app.account.domain.BillDataStore
import app.account.domain.DataError
import arrow.core.Either
import com.solretia.weenergies.models.Bill
import com.solretia.weenergies.models.Bills
import com.solretia.weenergies.utils.DateTypesSerialization
import io.reactivex.Single
import org.threeten.bp.ZonedDateTime
import retrofit2.adapter.rxjava2.Result

internal class BillRepository(
    private val billService: BillsApi,
    private val billDetailsCache: LoadingCache<Triple<String, ZonedDateTime, ZonedDateTime>, Result<Bills>>,
    private val dateProvider: DateProvider
) : BillDataStore {

    companion object {
        /**
         * Payment category sent with every bill-list and PDF request.
         */
        private const val PAYMENT_METHOD_ID = "11"
    }

    override fun refresh() {
        // Only the bill-list cache is affected, since PDF results are never cached here.
        billDetailsCache.clear()
    }

    override fun getBillPdf(accountId: String, billPdfId: String): Single<Either<DataError, String>> {
        return billService.getBillPdf(
            accountNumber = accountId,
            billPdfId = billPdfId,
            paymentCategory = PAYMENT_METHOD_ID
        )
            .map(BillPdfDataMapper)
            .flatMap(BillPdfMapper())
    }

    override fun getBills(
        accountId: String,
        isElectricEnrolled: Boolean,
        isGasEnrolled: Boolean,
        monthsBack: Long
    ): Single<Either<DataError, List<Bill>>> {
        // The end of the window is the last whole second of the current day from dateProvider.
        // withZoneSameLocal then relabels it as UTC, keeping the wall-clock time rather than
        // converting the instant. For example, 14:05 local on some day becomes 23:59:59 UTC on
        // that same date.
        return dateProvider.now
            .withHour(23)
            .withMinute(59)
            .withSecond(59)
            .withNano(0)
            .run { withZoneSameLocal(DateTypesSerialization.utcZone) }
            .let { endDate ->
                val startDate = endDate.minusMonths(monthsBack)
                    .withHour(0)
                    .withMinute(0)
                    .withSecond(0)
                    .withNano(0)
                    .withZoneSameLocal(DateTypesSerialization.utcZone)
                // Because the key holds the account and both bounds, a different account,
                // monthsBack or calendar day gets its own cache entry.
                val key = Triple(accountId, startDate, endDate)

                billDetailsCache.getOrLoad(key) {
                    // The loader reads its arguments back out of the key, so the request always
                    // matches the entry it fills.
                    val (accountNumber, start, end) = key
                    billService.getBills(
                        accountNumber = accountNumber,
                        startDate = start,
                        endDate = end,
                        responseType = ResponseType.Server,
                        paymentCategory = PAYMENT_METHOD_ID
                    )
                }.map(BillsDataMapper)
                    .flatMap(BillsMapper())
            }
    }
}
