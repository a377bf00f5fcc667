package com.solretia.weenergies.models

/**
 * Represents the absence of a reported outage.
 */
object NonReportedOutage : Outage()
