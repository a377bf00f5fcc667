/*
 * Maps Electric and Gas from JSON, and priority orders the three types from 0 to 2.
 */
package com.solretia.weenergies.models

import app.common.FieldMarker
import com.google.gson.annotations.SerializedName

enum class ServiceChargeType(val priority: Int) {
    @SerializedName("Electric")
    ElectricBill(0),

    @SerializedName("Gas")
    GasBill(1),

    /**
     * This value has no SerializedName and carries FieldMarker instead.
     */
    @FieldMarker
    OtherBill(2);
}
