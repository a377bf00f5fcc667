/*
 * Contract lifecycle states that Gson reads from one-letter codes.
 */
package com.solretia.weenergies.models

import app.common.FieldMarker
import com.google.gson.annotations.SerializedName

enum class ContractStatus {
    @FieldMarker
    @SerializedName("A")
    Active,

    @SerializedName("P")
    PendingFinal,

    @SerializedName("F")
    Final
}
