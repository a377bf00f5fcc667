/*
 * Gson model of a named notification input whose value is held as a Number, typed by
 * NotificationInputType.
 */
package com.solretia.weenergies.models

import com.google.gson.annotations.SerializedName

data class NotificationInput(
        @SerializedName("DataType")
        val dataType: NotificationInputType?,
        @SerializedName("InputName")
        val inputName: String?,
        @SerializedName("InputValue")
        val value: Number?
)
