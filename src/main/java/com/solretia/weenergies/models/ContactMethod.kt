/*
 * Gson model of one customer contact entry, flagged as phone or email, default or not, and
 * SMS-allowed, with a rank and a type; contactInfo and type are nullable.
 */
package com.solretia.weenergies.models

import com.google.gson.annotations.SerializedName

data class ContactMethod(
    @SerializedName("ContactMethodSequenceNumber") val id: Int,
    @SerializedName("IsPhoneNumber") val isPhone: Boolean,
    @SerializedName("IsEmailAddress") val isEmail: Boolean,
    @SerializedName("ContactMethod") val contactInfo: String?,
    @SerializedName("IsDefault") val isDefault: Boolean,
    @SerializedName("IsSmsAllowed") val isSmsAllowed: Boolean,
    @SerializedName("Rank") val rank: Int,
    @SerializedName("ContactType") val type: ContactMethodType?,
    @SerializedName("CustomerId") val customerId: Int
)
