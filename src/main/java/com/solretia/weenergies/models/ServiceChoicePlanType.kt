/*
 * The two plan kinds, read and written by Gson as the quoted strings.
 */
package com.solretia.weenergies.models

import com.google.gson.annotations.SerializedName

enum class ServiceChoicePlanType {
    @SerializedName("Repair") REPAIR,
    @SerializedName("Repair and replace") REPAIR_AND_REPLACE
}
