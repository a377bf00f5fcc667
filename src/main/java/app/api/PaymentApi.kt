package app.api

import com.solretia.weenergies.models.AddAchRequest
import com.solretia.weenergies.models.Payment
import io.reactivex.Single
import org.threeten.bp.ZonedDateTime
import retrofit2.adapter.rxjava2.Result
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * One-time payments on an account: from a bank account (ACH, scheduled for a date) or charged at
 * once to a card source.
 */
interface PaymentApi {
    /**
     * The amount is already formatted with two decimals; the bank account's number and routing
     * number go in the body.
     */
    @POST("accounts/{accountKey}/ach-payments")
    fun scheduleAchPayment(
        @Path("accountKey") accountKey: String,
        @Query("CompanyId") companyId: String,
        @Query("PaymentChannel") paymentChannel: String,
        @Query("CustomerBankAccountId") bankAccountId: String,
        @Query("PaymentAmount") amount: String,
        @Query("PaymentDate") paymentDate: ZonedDateTime,
        @Query("BankAccountType") bankAccountType: String,
        @Query("ResponseType") responseType: ResponseType,
        @Body bankAccount: AddAchRequest
    ): Single<Result<Payment>>

    /**
     * The amount is in whole cents.
     */
    @POST("accounts/{accountKey}/card-payments")
    fun chargePaymentCard(
        @Path("accountKey") accountKey: String,
        @Query("CompanyId") companyId: String,
        @Query("currency") currency: String,
        @Query("amount") amountInCents: Int,
        @Query("source") sourceId: String,
        @Query("IsAutomaticPayment") automaticPayment: Boolean
    ): Single<Result<Payment>>
}
