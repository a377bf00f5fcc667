/*
 * Maps numeric notification type codes, written as strings by Gson, to named cases; declaration
 * order does not follow code order, so ordinal never equals the code.
 */
package com.solretia.weenergies.models

import app.common.FieldMarker
import com.google.gson.annotations.SerializedName

enum class NotificationType {

    @SerializedName("7")
    APP_REMINDER,
    @SerializedName("1")
    BILL_READY,
    @SerializedName("2")
    BILL_DUE_DATE_APPROACHING,
    @SerializedName("3")
    BILL_DUE,
    @SerializedName("6")
    PAYMENT_PROCESSED,
    @SerializedName("10001")
    USAGE_THRESHOLD_DOLLAR_AMOUNT,
    @SerializedName("10002")
    SCHEDULED_USAGE_SUMMARY,
    @SerializedName("10015")
    OUTAGE_ALERT,
    @SerializedName("10008")
    NEWS_UPDATES,
    @SerializedName("10045")
    BILLING_ADJUSTMENT,
    /**
     * UNKNOWN has no SerializedName, so Gson matches it by its constant name; it carries
     * FieldMarker instead.
     */
    @FieldMarker
    UNKNOWN
}
