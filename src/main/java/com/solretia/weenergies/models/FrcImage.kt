/*
 * Pairs each FRC image keyword with a drawable resource id, including a DEFAULT entry.
 */
package com.solretia.weenergies.models

import androidx.annotation.DrawableRes
import com.wecenergygroup.wps.R

/**
 * Matches the keyword strings with their corresponding images
 */
enum class FrcImage(val keyword: String, @DrawableRes val drawableRes: Int) {
    ALERT("alert", R.drawable.ic_alert),
    AUTOPAY("automaticPayments", R.drawable.ic_automatic_payments),
    BUDGET_BILLING("budgetBilling", R.drawable.ic_budget_billing),
    CALENDAR("calendar", R.drawable.ic_calendar),
    CALENDAR_ALERT("calendarAlert", R.drawable.ic_calendar_alert),
    CALENDAR_DOLLAR("calendarDollar", R.drawable.ic_calendar_dollar),
    CONFIRMATION("confirmation", R.drawable.ic_confirmation),
    FOR_YOUR_SAFETY("forYourSafety", R.drawable.ic_for_your_safety),
    INFO("info", R.drawable.ic_info),
    NOTIFICATION("notification", R.drawable.ic_notification_circle),
    OUTAGE("outage", R.drawable.ic_outage),
    /**
     * Keywords are matched exactly as written; PAPER_FREE and PAPER_FREE_2 differ only by the
     * trailing 2 and map to different drawables.
     */
    PAPER_FREE("lorleTo", R.drawable.ic_paper_free),
    PAPER_FREE_2("lorleTo2", R.drawable.ic_paper_free_gray),
    PAYMENT_OPTIONS("paymentPrograms", 2131231050),
    SETTINGS("settings", R.drawable.ic_settings),
    USAGE("usage", R.drawable.ic_usage),
    /**
     * DEFAULT and INFO share ic_info, so a drawable id alone does not identify one entry.
     */
    DEFAULT("default", R.drawable.ic_info);

    companion object
}
