/*
 * Gson model of one contact on a notification channel, with its sequence number, text and whether
 * it is removable; channel and text are nullable.
 */
package com.solretia.weenergies.models

import com.google.gson.annotations.SerializedName

data class NotificationContact(
        @SerializedName("Channel")
        val channel: NotificationChannel?,
        @SerializedName("ContactSequenceNumber")
        val contactSequenceNumber: Int,
        @SerializedName("ContactText")
        val contactText: String?,
        @SerializedName("IsRemovable")
        val isRemovable: Boolean)
