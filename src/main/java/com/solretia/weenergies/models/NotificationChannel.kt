/*
 * Lists the notification channels, each read and written by Gson as its SerializedName code.
 */
package com.solretia.weenergies.models

import com.google.gson.annotations.SerializedName

enum class NotificationChannel {
    @SerializedName("EM")
    EMAIL,
    @SerializedName("PU")
    PUSH,
    @SerializedName("SM")
    SMS,
    @SerializedName("VO")
    VOICE
}
