/*
 * Declares an outage lookup by premise and an outage report whose details are all labeled
 * arguments, with no body parameter.
 */
package app.api

import com.solretia.weenergies.models.OutageIpWrapper

interface OutageApi {
    @z.h0.f("outages/{premise_id}")
    fun getOutage(
        @z.h0.s_2("premise_id") premiseId: String,
        @z.h0.t_2("CompanyId") companyId: String
    ): r.a.u_2<z.f0.a.c<OutageIpWrapper>>

    /**
     * Only the three trouble types accept null; phone numbers, ids, order type and the three flags
     * are required, so a caller without a callback number must still pass a String.
     */
    @z.h0.o_2("outages")
    fun reportOutage(
        @z.h0.t_2("ContactPhoneNumber") contactPhoneNumber: String,
        @z.h0.t_2("CustomerId") customerId: String,
        @z.h0.t_2("ContractSequenceNumber") contractSequenceNumber: String,
        @z.h0.t_2("PremiseId") premiseId: String,
        @z.h0.t_2("CompanyId") companyId: String,
        @z.h0.t_2("OrderType") orderType: String,
        @z.h0.t_2("TroubleType1") troubleType1: String?,
        @z.h0.t_2("TroubleType2") troubleType2: String?,
        @z.h0.t_2("TroubleType3") troubleType3: String?,
        @z.h0.t_2("IsHeardExplosion") isHeardExplosion: Boolean,
        @z.h0.t_2("IsCheckedFuses") isCheckedFuses: Boolean,
        @z.h0.t_2("CallbackFlag") callbackFlag: Boolean,
        @z.h0.t_2("CallbackPhoneNumber") callbackPhoneNumber: String,
    ): r.a.u_2<z.f0.a.c<Unit>>
}
