/*
 * One charge line from JSON: an optional cost header and its amount.
 */
package com.solretia.weenergies.models

import com.google.gson.annotations.SerializedName

data class ServiceLineItem(
    @SerializedName("CostHeader") val type: String?,
    @SerializedName("Charges") val amount: Double
)
