/*
 * Gson model of a message code and its text, both nullable.
 */
package com.solretia.weenergies.models

import com.google.gson.annotations.SerializedName

data class DisplayMessage(
    @SerializedName("MessageCd") val code: String?,
    @SerializedName("MessageText") val text: String?
)
