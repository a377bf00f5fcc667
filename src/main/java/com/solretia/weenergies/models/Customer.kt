/*
 * Gson model of an online-profile customer: name, id, restricted-access flag, and contract keys
 * taken from a nested path.
 */
package com.solretia.weenergies.models

import app.common.FieldAlias
import com.google.gson.annotations.SerializedName

data class Customer(
    @FieldAlias(value = "Contracts/OnlineProfileContractDto")
    val contracts: List<AccountKey>?,
    @SerializedName("CustomerName") val customerName: String?,
    @SerializedName("CustomerId") val customerId: String?,
    @SerializedName("IsRestrictedAccess") val isRestrictedAccess: Boolean
)
