/*
 * Implements ReportedOutage's properties as a data class and adds statusLong; the restoration time
 * and all text fields may be null.
 */
package com.solretia.weenergies.models

import y.c.a.s_2

data class UserReportedOutage (

        override val customersAffected: Int,
        override val outageStartTime : s_2,
        override val lastUpdated: s_2,
        override val estimatedRestorationTime: s_2?,
        override val statusShort: String?,
        val statusLong: String?,
        override val cause: String?

    ) : ReportedOutage()
