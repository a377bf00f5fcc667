/*
 * Request body naming a contact by channel and sequence number; here the channel is declared
 * non-null.
 */
package com.solretia.weenergies.models

import com.google.gson.annotations.SerializedName

data class NotificationContactRequest(
        @SerializedName("Channel")
        val channel: NotificationChannel,
        @SerializedName("ContactSequenceNumber")
        val contactSequenceNumber: Int
)
