package app.api

import com.solretia.weenergies.models.ContactMethods
import com.solretia.weenergies.models.PatchContactMethodRequest
import io.reactivex.Single
import retrofit2.adapter.rxjava2.Result
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The signed-in user's contact methods (phone numbers and e-mail addresses).
 */
interface ContactMethodsApi {
    @GET("user/contact-methods")
    fun getContactMethods(
        @Query("CompanyId") companyId: String,
        @Query("ResponseType") responseType: ResponseType
    ): Single<Result<ContactMethods>>

    /**
     * Answers with an empty body, read as Unit.
     */
    @POST("user/contact-methods")
    fun addContactMethod(
        @Query("CompanyId") companyId: String,
        @Query("ContactType") contactType: String,
        @Query("ContactText") contactText: String,
        @Query("IsDefault") isDefault: Boolean
    ): Single<Result<Unit>>

    /**
     * The changed contact methods, with their sequence numbers, go in the body; the answer is the
     * whole list.
     */
    @PATCH("user/contact-methods")
    fun patchContactMethod(
        @Query("CompanyId") companyId: String,
        @Body request: PatchContactMethodRequest
    ): Single<Result<ContactMethods>>

    @DELETE("user/contact-methods/{id}")
    fun deleteContactMethod(
        @Path("id") id: Int,
        @Query("CompanyId") companyId: String
    ): Single<Result<Unit>>
}
