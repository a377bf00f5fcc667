/*
 * Holds the Gson request body for updating the auto-pay bank account, with every field nested in
 * one object under the UpdateAutoPayACHDetailsDTO key.
 */
package com.solretia.weenergies.models

import com.google.gson.annotations.SerializedName

data class UpdateAutoPayBankAccountPayload(
    @SerializedName("UpdateAutoPayACHDetailsDTO")
    val payload: Payload
) {
    /**
     * Sets only the account id; the four bank fields keep their empty-string defaults.
     */
    constructor(paymentAccountId: String) : this(
        Payload(
            paymentAccountId = paymentAccountId
        )
    )

    data class Payload(
        @SerializedName("PaymentAccountId")
        val paymentAccountId: String,

        @SerializedName("BankAccountType")
        val bankAccountType: String = "",

        @SerializedName("BankAccountName")
        val bankAccountName: String = "",

        @SerializedName("BankAccountNumber")
        val bankAccountNumber: String = "",

        @SerializedName("BankRoutingNumber")
        val bankRoutingNumber: String = ""
    )
}
