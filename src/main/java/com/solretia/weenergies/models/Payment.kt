/*
 * Holds one payment record, every field a string defaulting to empty, so a missing key reads as ""
 * and amount and date-time stay unparsed; ScheduledACHPaymentId fills transactionId.
 */
package com.solretia.weenergies.models

import com.google.gson.annotations.SerializedName

data class Payment(
    @SerializedName("ExternalReferenceId") val externalReferenceId: String = "",
    @SerializedName("PaymentAmount") val paymentAmount: String = "",
    @SerializedName("PaymentDateTime") val paymentDateTime: String = "",
    @SerializedName("AccountNumber") val accountNumber: String = "",
    @SerializedName("PaymentMethod") val paymentMethod: String = "",
    @SerializedName("ScheduledACHPaymentId") val transactionId: String = ""
)
