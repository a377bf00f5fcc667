/*
 * Gson model of one outage status record: affected customer count, start, last update, estimated
 * restoration and restore times, work status in short and long form, and cause. JSON names differ
 * from property names, for example OffTime fills outageStartTime and ERT fills
 * estimatedRestorationTime.
 */
package com.solretia.weenergies.models

import com.google.gson.annotations.SerializedName
import y.c.a.s_2

data class OutageIpModel(
        @SerializedName("CustomersAffected")
        val customersAffected: Int,
        @SerializedName("OffTime")
        val outageStartTime: s_2?,
        @SerializedName("LastUpdated")
        val lastUpdated: s_2?,
        @SerializedName("ERT")
        val estimatedRestorationTime: s_2?,
        @SerializedName("WorkStatus")
        val statusShort: String?,
        @SerializedName("WorkStatusLong")
        val statusLong: String?,
        @SerializedName("CauseDescription")
        val cause: String?,
        @SerializedName("RestoreTime")
        val restoreTime: s_2?
)
