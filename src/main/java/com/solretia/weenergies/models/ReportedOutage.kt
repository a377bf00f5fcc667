/*
 * Sealed Outage subtype that lists the fields each reported outage must supply. Only restoration
 * time, status and cause may be null.
 */
package com.solretia.weenergies.models

import y.c.a.s_2

sealed class ReportedOutage : Outage() {
    abstract val customersAffected: Int
    abstract val outageStartTime: s_2
    abstract val lastUpdated: s_2
    abstract val estimatedRestorationTime: s_2?
    abstract val statusShort: String?
    abstract val cause: String?
}
