/*
 * Declares payment arrangement operations: checking whether one is allowed, reading details by
 * billing id, calculating a plan, and creating one from a payment method and installments, each
 * returning the payload paired with DataError.
 */
package app.account.domain

import com.solretia.weenergies.models.PaymentArrangementCalculation
import com.solretia.weenergies.models.PaymentArrangementDetails
import com.solretia.weenergies.models.PaymentCalculationInstallment
import p.b.a
import r.a.u_2

interface PaymentArrangementService {
    fun getPaymentArrangement(billingId: String): u_2<a<DataError, PaymentArrangementDetails>>
    fun createPaymentArrangement(
        paymentMethodId: String,
        installments: List<PaymentCalculationInstallment>
    ): u_2<a<DataError, Unit>>

    /**
     * Money values are Double here, unlike the String amount taken by BillingService.makePayment.
     */
    fun calculatePaymentArrangement(
        billingId: String,
        installment: Double,
        outstandingBalance: Double
    ): u_2<a<DataError, PaymentArrangementCalculation>>

    fun isArrangementAllowed(): u_2<a<DataError, Boolean>>
}
