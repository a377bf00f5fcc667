/*
 * Declares the auto-pay and budget-billing calls for one account, each taking the account id for
 * the {account_id} placeholder and a CompanyId argument. Every method returns the same wrapped
 * type; only the two status lookups carry a typed response, and the rest return Any.
 */
package app.api

import com.solretia.weenergies.models.AutoPayEnrollPayload
import com.solretia.weenergies.models.GetAutoPayStatusResponse
import com.solretia.weenergies.models.GetBudgetBillingStatusResponse
import com.solretia.weenergies.models.UpdateAutoPayBankAccountPayload

interface AutoPayApi {
    /**
     * Three methods use this path (enrollAutoPay, getAutoPayStatus and cancelAutoPay), and the
     * budget-billing path is shared the same way, so only the annotation tells them apart.
     */
    @z.h0.o_2("accounts/{account_id}/auto-pay")
    fun enrollAutoPay(
        @z.h0.s_2("account_id") accountId: String,
        @z.h0.t_2("CompanyId") companyId: String,
        @z.h0.t_2("IsAddPaymentAccount") isAddPaymentAccount: Boolean,
        @z.h0.a payload: AutoPayEnrollPayload,
    ): r.a.u_2<z.f0.a.c<Any>>

    /**
     * The label is "ExpectedBudgetAmount", not the Kotlin name enrollBudgetAmount; unlike
     * enrollAutoPay, this call takes no payload.
     */
    @z.h0.o_2("accounts/{account_id}/budget-billing")
    fun enrollBudgetBilling(
        @z.h0.s_2("account_id") accountId: String,
        @z.h0.t_2("CompanyId") companyId: String,
        @z.h0.t_2("ExpectedBudgetAmount") enrollBudgetAmount: Double,
    ): r.a.u_2<z.f0.a.c<Any>>

    /**
     * The path ends in auto-pay-payment, separate from cancelAutoPay's auto-pay path.
     */
    @z.h0.b("accounts/{account_id}/auto-pay-payment")
    fun cancelAutoPayPayment(
        @z.h0.s_2("account_id") accountId: String,
        @z.h0.t_2("CompanyId") companyId: String,
    ): r.a.u_2<z.f0.a.c<Any>>

    @z.h0.p_2("accounts/{account_id}/auto-pay-ach")
    fun updateAutoPayBankAccount(
        @z.h0.s_2("account_id") accountId: String,
        @z.h0.t_2("CompanyId") companyId: String,
        @z.h0.a payload: UpdateAutoPayBankAccountPayload,
    ): r.a.u_2<z.f0.a.c<Any>>

    @z.h0.f("accounts/{account_id}/auto-pay")
    fun getAutoPayStatus(
        @z.h0.s_2("account_id") accountId: String,
        @z.h0.t_2("CompanyId") companyId: String
    ): r.a.u_2<z.f0.a.c<GetAutoPayStatusResponse>>

    @z.h0.f("accounts/{account_id}/budget-billing")
    fun getBudgetBillingStatus(
        @z.h0.s_2("account_id") accountId: String,
        @z.h0.t_2("CompanyId") companyId: String
    ): r.a.u_2<z.f0.a.c<GetBudgetBillingStatusResponse>>

    /**
     * cancelAutomaticPayments carries the label "CancelPendingPayment".
     */
    @z.h0.b("accounts/{account_id}/auto-pay")
    fun cancelAutoPay(
        @z.h0.s_2("account_id") accountId: String,
        @z.h0.t_2("CompanyId") companyId: String,
        @z.h0.t_2("CancelPendingPayment") cancelAutomaticPayments: Boolean,
    ): r.a.u_2<z.f0.a.c<Any>>

    @z.h0.b("accounts/{account_id}/budget-billing")
    fun cancelBudgetBilling(
        @z.h0.s_2("account_id") accountId: String,
        @z.h0.t_2("CompanyId") companyId: String,
        @z.h0.t_2("ExpectedNonBudgetBillDate") expectedNonBudgetBillDate: String,
        @z.h0.t_2("ExpectedSettlementAmount") expectedSettlementAmount: Double,
    ): r.a.u_2<z.f0.a.c<Any>>
}
