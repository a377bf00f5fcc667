/*
 * Builds the Gson request body that nests the installments under EnrollPayArrangementDTO and then
 * PaymentInstallments.
 */
package com.solretia.weenergies.models

import com.google.gson.annotations.SerializedName

data class PaymentArrangementEnrollBody(
    @SerializedName("EnrollPayArrangementDTO")
    val content: PaymentArrangementEnrollContent
) {
    /**
     * Lets callers pass the installment list directly, creating the inner wrapper here.
     */
    constructor(paymentInstallments: List<PaymentCalculationInstallment>) : this(
        PaymentArrangementEnrollContent(paymentInstallments)
    )

    data class PaymentArrangementEnrollContent(
        @SerializedName("PaymentInstallments")
        val paymentInstallments: List<PaymentCalculationInstallment>
    )
}
