/*
 * Stateless singleton Outage subtype with no fields of its own.
 */
package com.solretia.weenergies.models

object RecentlyReportedOutage : Outage()
