/*
 * Outage card with details to display: the customer count and start time as plain strings, the
 * rest as resource-backed text.
 */
package app.ui.model

import app.common.ResourceText

data class OutageSummaryCardValid(
    val customersAffected: String,
    val outageStartTime: String,
    val lastUpdated: ResourceText,
    val estimatedRestorationTime: ResourceText,
    val status: ResourceText,
    val cause: ResourceText,
) : OutageSummaryCard()
