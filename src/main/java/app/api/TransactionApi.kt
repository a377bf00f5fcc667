package app.api

import com.solretia.weenergies.models.Transactions
import io.reactivex.Single
import org.threeten.bp.ZonedDateTime
import retrofit2.adapter.rxjava2.Result
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Payment history and scheduled payments of one account.
 */
interface TransactionApi {
    /**
     * With IsIncludeScheduled the scheduled ACH payments come back beside the history; Transactions
     * reads either list.
     */
    @GET("accounts/{accountKey}/payments")
    fun getPayments(
        @Path("accountKey") accountKey: String,
        @Query("FromDate") fromDate: ZonedDateTime,
        @Query("ToDate") toDate: ZonedDateTime,
        @Query("CompanyId") companyId: String,
        @Query("ResponseType") responseType: ResponseType,
        @Query("IsIncludeScheduled") includeScheduled: Boolean
    ): Single<Result<Transactions>>

    @DELETE("accounts/{accountKey}/payments/{transactionId}")
    fun cancelScheduledPayment(
        @Path("accountKey") accountKey: String,
        @Path("transactionId") transactionId: String,
        @Query("CompanyId") companyId: String,
        @Query("ResponseType") responseType: ResponseType
    ): Single<Result<Any>>
}
