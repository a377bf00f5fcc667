/*
 * Maps one attribute from JSON, reading DisplayName into attributeName and ValueText into
 * valueText.
 */
package com.solretia.weenergies.models

import com.google.gson.annotations.SerializedName

data class SCAttribute(

    @field:SerializedName("DisplayName")
    var attributeName: String?,
    @field:SerializedName("ValueText")
    var valueText: String?
) {
    /**
     * False only when valueText is null.
     */
    val hasValueText : Boolean
        get() = valueText != null
}
