/*
 * Holds one outage report as a ReportedOutage, taking its members from constructor values;
 * statusLong stays private and overrides nothing.
 */
package com.solretia.weenergies.models

import y.c.a.s_2

data class ExternalReportedOutage(
    override val customersAffected: Int,
    override val outageStartTime: s_2,
    override val lastUpdated: s_2,
    override val estimatedRestorationTime: s_2?,
    override val statusShort: String?,
    private val statusLong: String?,
    override val cause: String?
) : ReportedOutage()
