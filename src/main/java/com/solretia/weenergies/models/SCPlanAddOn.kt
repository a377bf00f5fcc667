/*
 * Describes one plan add-on, keeping its reference name apart from its display name, with a price.
 */
package com.solretia.weenergies.models

import com.google.gson.annotations.SerializedName

data class SCPlanAddOn(
    @field:SerializedName("AddOnName")
    var referenceName: String?,
    @field:SerializedName("AddOnPrice")
    var price: Double,
    @field:SerializedName("DisplayName")
    var displayName: String?
)
