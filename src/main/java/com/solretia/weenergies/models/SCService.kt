/*
 * Wraps the name of one service, read from the JSON field ServiceName.
 */
package com.solretia.weenergies.models

import com.google.gson.annotations.SerializedName

data class SCService(
    @field:SerializedName("ServiceName")
    var serviceName: String?
)
