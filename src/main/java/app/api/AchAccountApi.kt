package app.api

import com.solretia.weenergies.models.AchAccounts
import com.solretia.weenergies.models.AddAchRequest
import com.solretia.weenergies.models.AddAchResponse
import io.reactivex.Single
import retrofit2.adapter.rxjava2.Result
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The signed-in user's bank accounts. The userId argument is the company id.
 */
interface AchAccountApi {
    @GET("user/bank-accounts")
    fun getAchAccounts(
        @Query("IsIncludeInactive") includeInactive: Boolean,
        @Query("CompanyId") userId: String,
        @Query("ResponseType") responseType: ResponseType
    ): Single<Result<AchAccounts>>

    /**
     * The account type goes as its code (CK or SV); the account and routing numbers go in the body.
     */
    @POST("user/bank-accounts")
    fun addAchAccount(
        @Query("BankAccountName") bankNickname: String,
        @Query("BankAccountType") bankAccountType: String,
        @Query("CompanyId") userId: String,
        @Query("ResponseType") responseType: ResponseType,
        @Body achRequest: AddAchRequest
    ): Single<Result<AddAchResponse>>

    /**
     * Answers with the bank accounts that remain.
     */
    @DELETE("user/bank-accounts/{id}")
    fun deleteAchAccount(
        @Path("id") id: String,
        @Query("CompanyId") userId: String,
        @Query("ResponseType") responseType: ResponseType
    ): Single<Result<AchAccounts>>
}
