/*
 * Declares enrolling in, reading and calculating a payment arrangement for one account, each keyed
 * by the {accountId} placeholder and CompanyId.
 */
package app.api

import com.solretia.weenergies.models.PaymentArrangementCalculation
import com.solretia.weenergies.models.PaymentArrangementDetailsResponse
import com.solretia.weenergies.models.PaymentArrangementEnrollBody

interface PaymentArrangementApi {
    @z.h0.o_2("accounts/{accountId}/pay-arrangement")
    fun enrollPaymentArrangement(
        @z.h0.s_2("accountId") accountId: String,
        @z.h0.t_2("CompanyId") companyId: String,
        @z.h0.a body: PaymentArrangementEnrollBody
    ): r.a.u_2<z.f0.a.c<Unit>>

    @z.h0.f("accounts/{accountId}/pay-arrangement")
    fun getPaymentArrangement(
        @z.h0.s_2("accountId") accountId: String,
        @z.h0.t_2("CompanyId") companyId: String,
        @z.h0.t_2("IsIncludeOptions") includeOptions: Boolean
    ): r.a.u_2<z.f0.a.c<PaymentArrangementDetailsResponse>>

    /**
     * downPayment is required while monthsToPay and installmentAmount accept null, so either term
     * can be left out. The placeholder here is "accountId", not AutoPayApi's "account_id", and it
     * must match its annotation exactly.
     */
    @z.h0.f("accounts/{accountId}/pay-arrangement-calculation")
    fun calculatePaymentArrangement(
        @z.h0.s_2("accountId") accountId: String,
        @z.h0.t_2("CompanyId") companyId: String,
        @z.h0.t_2("DownPaymentAmount") downPayment: Double,
        @z.h0.t_2("MonthsToPay") monthsToPay: Int?,
        @z.h0.t_2("ProposedInstallmentAmount") installmentAmount: Double?,
        @z.h0.t_2("IsBetterOffer") isBetter: Boolean
    ): r.a.u_2<z.f0.a.c<PaymentArrangementCalculation>>
}
