/*
 * Pairs an add-on name with its price, which are written to JSON as Name and Price.
 */
package com.solretia.weenergies.models

import com.google.gson.annotations.SerializedName

data class ServiceChoiceEnrollAddOnItem(
    @field:SerializedName("Name")
    val name: String,
    @field:SerializedName("Price")
    val price: Double
)
