/*
 * Concrete reported outage that implements all the ReportedOutage fields and adds a nullable long
 * status. As a data class, it compares by all seven values.
 */
package com.solretia.weenergies.models

import y.c.a.s_2

data class ResolvedExternallyReportedOutage(
    override val customersAffected: Int,
    override val outageStartTime: s_2,
    override val lastUpdated: s_2,
    override val estimatedRestorationTime: s_2?,
    override val statusShort: String?,
    val statusLong: String?,
    override val cause: String?
) : ReportedOutage()
