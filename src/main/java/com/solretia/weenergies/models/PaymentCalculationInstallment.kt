/*
 * Holds one scheduled payment; Gson reads either the primary or the alternate JSON names, but
 * writes only PaymentAmount and InstallmentDueDate.
 */
package com.solretia.weenergies.models

import com.google.gson.annotations.SerializedName
import y.c.a.e_2

data class PaymentCalculationInstallment(
    @SerializedName(value = "PaymentAmount", alternate = ["InstallmentPaymentAmount"])
    val amount: Double,
    @SerializedName(value = "InstallmentDueDate", alternate = ["InstallmentPaymentDueDate"])
    val dueDate: e_2?,
    @SerializedName("IsDownPayment")
    val isDownPayment: Boolean
)
