/*
 * Carries the fields of an automatic payment enrollment request, each bound to a Gson JSON name.
 */
package com.solretia.weenergies.models

import com.google.gson.annotations.SerializedName

/**
 * Only paymentMethodId must be given, and its JSON key is PaymentAccountId; the rest default to
 * empty strings.
 */
data class EnrollAutoPayDTO(
    @field:[SerializedName("ClientUserName")]
    val clientUserName: String = "",
    @field:[SerializedName("PaymentAccountId")]
    val paymentMethodId: String,
    @field:[SerializedName("BankAccountType")]
    val bankAccountType: String = "",
    @field:[SerializedName("BankAccountName")]
    val bankAccountName: String = "",
    @field:[SerializedName("BankAccountNumber")]
    val bankAccountNumber: String = "",
    @field:[SerializedName("BankRoutingNumber")]
    val bankRoutingNumber: String = ""
)
