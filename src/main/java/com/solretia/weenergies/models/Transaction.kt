/*
 * Models one payment transaction that Gson reads from either of two response shapes. Alternate
 * keys cover the field names that differ between them, so TransactionDate or PostedDate both fill
 * date. Two derived properties read the subtype and the scheduled ID.
 */
package com.solretia.weenergies.models

import app.common.DateFormatter2
import com.google.gson.annotations.SerializedName
import y.c.a.e_2

const val AUTOMATIC_PAYMENT_STR = "Automatic Payment"

data class Transaction(
    @SerializedName(value = "ScheduledACHPaymentId") val scheduledPaymentId: String?,
    @SerializedName(value = "CreateDate") val pendingDate: e_2?,
    @SerializedName(value = "TransactionDate", alternate = ["PostedDate"]) val date: e_2,
    @SerializedName(value = "TransactionAmount", alternate = ["PaymentAmount"]) val amount: Double,
    @SerializedName(value = "TransactionStatus", alternate = ["Status"]) val transactionState: TransactionState,
    @SerializedName("TransactionType") val transactionType: String,
    @SerializedName("TransactionSubType") val transactionSubType: String?
) {
    /**
     * Exact, case-sensitive match with AUTOMATIC_PAYMENT_STR; a null subtype gives false.
     */
    val isAutomaticPayment
        get() = transactionSubType?.equals(AUTOMATIC_PAYMENT_STR) ?: false
    /**
     * With no scheduled ID, the formatted transaction date is used in its place.
     */
    val scheduledPaymentIdOrDefault
        get() = scheduledPaymentId ?: DateFormatter2.format(date)
}
