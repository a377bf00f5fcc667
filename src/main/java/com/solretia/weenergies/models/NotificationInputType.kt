/*
 * Maps the serialized DataType names Int16 and Decimal to INT and DECIMAL.
 */
package com.solretia.weenergies.models

import com.google.gson.annotations.SerializedName

enum class NotificationInputType {
    @SerializedName("Int16")
    INT,
    @SerializedName("Decimal")
    DECIMAL
}
