package com.solretia.weenergies.models

import y.c.a.e_2

/**
 * Content of Budget Billing data.
 */
data class BudgetBillingContent(
    val isEnrolled: Boolean,
    val canEnroll: Boolean,
    val canCancel: Boolean,
    val settlementDate: e_2?,
    val currentBudgetAmount: Double,
    val calculatedBudgetAmount: Double,
    val beginDate: e_2?,
    val cancellationIneligibilityReasons: List<DisplayMessage>,
    val enrollmentIneligibilityReasons: List<DisplayMessage>
)
