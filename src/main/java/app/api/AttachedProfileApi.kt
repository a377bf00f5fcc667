/*
 * Declares calls that attach an online profile or add and update a profile attachment, each
 * returning a wrapped AttachedProfile or Any. Two of them share the path "user/profile-attachment"
 * and differ only in annotation and body type.
 */
package app.api

import com.solretia.weenergies.models.AttachedProfile
import com.solretia.weenergies.models.AttachmentCredentialsContainer
import com.solretia.weenergies.models.AttachmentPatchContainer

interface AttachedProfileApi {
    /**
     * Only this method carries a Content-Type string; includesSsnOrTaxId is labeled
     * "IsStopIfPartialMatch".
     */
    @z.h0.k("Content-Type: application/json")
    @z.h0.o_2("user/online-profile")
    fun attachProfile(
        @z.h0.t_2("CompanyId") companyId: String,
        @z.h0.t_2("IsStopIfPartialMatch") includesSsnOrTaxId: Boolean,
        @z.h0.a requestBody: AttachmentCredentialsContainer
    ): r.a.u_2<z.f0.a.c<AttachedProfile>>

    @z.h0.n_2("user/profile-attachment")
    fun updateProfileAttachment(
        @z.h0.t_2("CompanyId") companyId: String,
        @z.h0.a requestBody: AttachmentPatchContainer
    ): r.a.u_2<z.f0.a.c<Any>>

    @z.h0.o_2("user/profile-attachment")
    fun addProfileAttachment(
        @z.h0.t_2("IsPrimaryContract") isPrimary: Boolean,
        @z.h0.t_2("IsStopIfPartialMatch") includesSsnOrTaxId: Boolean,
        @z.h0.a requestBody: AttachmentCredentialsContainer
    ): r.a.u_2<z.f0.a.c<AttachedProfile>>
}
