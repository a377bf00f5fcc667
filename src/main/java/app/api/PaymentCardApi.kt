/*
 * Declares the card fee lookup and the listing, adding and deleting of saved payment cards, keyed
 * by an Int OnlineProfileId and CompanyId.
 */
package app.api

import com.solretia.weenergies.models.PaymentCards
import com.solretia.weenergies.models.PaymentMethod

interface PaymentCardApi {
    /**
     * Takes no arguments and returns the fees as a map from String to Double.
     */
    @z.h0.f("accounts/payment-card/fee")
    fun getCardFees(): r.a.u_2<z.f0.a.c<Map<String, Double>>>

    @z.h0.o_2("user/payment-cards")
    fun addPaymentCard(
        @z.h0.t_2("OnlineProfileId") onlineProfileId: Int,
        @z.h0.t_2("CompanyId") companyId: String,
        @z.h0.t_2("source") source: String,
        @z.h0.t_2("nickname") nickname: String
    ): r.a.u_2<z.f0.a.c<PaymentMethod>>

    @z.h0.f("user/payment-cards")
    fun getPaymentCards(
        @z.h0.t_2("OnlineProfileId") onlineProfileId: Int,
        @z.h0.t_2("CompanyId") companyId: String
    ): r.a.u_2<z.f0.a.c<PaymentCards>>

    /**
     * Only delete puts the card id in the path; add and get share "user/payment-cards".
     */
    @z.h0.b("user/payment-cards/{id}")
    fun deletePaymentCard(
        @z.h0.s_2("id") id: String,
        @z.h0.t_2("OnlineProfileId") onlineProfileId: Int,
        @z.h0.t_2("CompanyId") companyId: String
    ): r.a.u_2<z.f0.a.c<Any>>
}
