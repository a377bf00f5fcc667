/*
 * Declares the Retrofit GET calls for an account's bills over a date range and for one bill's PDF
 * image. Each answers with a Single of a Retrofit Result, so HTTP and network failures arrive as
 * values rather than as stream errors.
 */
package app.api

import com.solretia.weenergies.models.BillPdfImage
import com.solretia.weenergies.models.Bills
import io.reactivex.Single
import org.threeten.bp.ZonedDateTime
import retrofit2.adapter.rxjava2.Result
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The dates go through DateTypesSerialization.dateConverterFactory, so they are written as
 * timestamps. The paymentCategory argument is the company id.
 */
interface BillsApi {
    /**
     * The account number fills the path. The two bounds go out as StartDate and EndDate, and their
     * order is not checked here.
     */
    @GET("accounts/{accountNumber}/bills")
    fun getBills(
        @Path("accountNumber") accountNumber: String,
        @Query("StartDate") startDate: ZonedDateTime,
        @Query("EndDate") endDate: ZonedDateTime,
        @Query("ResponseType") responseType: ResponseType,
        @Query("CompanyId") paymentCategory: String
    ): Single<Result<Bills>>

    /**
     * Both ids are path segments, so the bill is looked up under its account.
     */
    @GET("accounts/{accountNumber}/bills/{billPdfId}/pdf")
    fun getBillPdf(
        @Path("accountNumber") accountNumber: String,
        @Path("billPdfId") billPdfId: String,
        @Query("CompanyId") paymentCategory: String
    ): Single<Result<BillPdfImage>>
}
