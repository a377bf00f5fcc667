package app.api

import com.solretia.weenergies.models.AccountKeysResponse
import com.solretia.weenergies.models.AccountPreferences
import com.solretia.weenergies.models.GetAccountResponse
import com.solretia.weenergies.models.GetServiceChoiceResponse
import com.solretia.weenergies.models.PatchAccountPreferencesRequest
import com.solretia.weenergies.models.ServiceChoiceEnrollBody
import io.reactivex.Single
import retrofit2.adapter.rxjava2.Result
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The signed-in user's online profile lists the account keys; each account is then read and
 * changed under accounts/{accountKey}.
 */
interface AccountApi {
    @GET("user/online-profile")
    fun getAccountKeys(): Single<Result<AccountKeysResponse>>

    @GET("accounts/{accountKey}")
    fun getAccounts(
        @Path("accountKey") accountKey: String,
        @Query("CompanyId") companyId: String
    ): Single<Result<GetAccountResponse>>

    /**
     * The same read as getAccounts, called through the old-version Retrofit to provoke its answer.
     */
    @GET("accounts/{accountKey}")
    fun getAccount(
        @Path("accountKey") accountKey: String,
        @Query("CompanyId") companyId: String
    ): Single<Result<GetAccountResponse>>

    /**
     * Null values are left out of the query, so only the given attributes change. The answer is
     * the online profile with the changed account in it.
     */
    @PATCH("accounts/{accountKey}")
    fun updateAccountAttributes(
        @Path("accountKey") accountKey: String,
        @Query("Nickname") nickname: String?,
        @Query("IsActive") isActive: Boolean?,
        @Query("IsHidden") isHidden: Boolean?,
        @Query("CompanyId") apiVersion: String,
        @Query("BillFormatOption") billFormatOption: String? = null,
        @Query("IsPrimaryContract") isPrimary: Boolean? = null
    ): Single<Result<AccountKeysResponse>>

    @GET("accounts/{accountKey}/preferences")
    fun getAccountPreferences(
        @Path("accountKey") accountKey: String,
        @Query("CompanyId") companyId: String,
        @Query("IsIncludeContacts") includeContacts: Boolean
    ): Single<Result<AccountPreferences>>

    /**
     * CompanyId travels inside the body's Input, not in the query.
     */
    @PATCH("accounts/{accountKey}/preferences")
    fun updateAccountPreferences(
        @Path("accountKey") accountKey: String,
        @Body request: PatchAccountPreferencesRequest
    ): Single<Result<Any>>

    @GET("accounts/{accountId}/service-choice")
    fun getServiceChoice(
        @Path("accountId") accountId: String
    ): Single<Result<GetServiceChoiceResponse>>

    @POST("accounts/{accountId}/service-choice")
    fun enrollServiceChoice(
        @Path("accountId") accountId: String,
        @Query("CompanyId") companyId: String,
        @Body body: ServiceChoiceEnrollBody
    ): Single<Result<GetServiceChoiceResponse>>
}
