package com.solretia.weenergies.models

/**
 * enrolledPlan may be null. Nothing here keeps it consistent with isEnrolled.
 */
data class ServiceChoiceStatus(
    val isEnrolled: Boolean,
    val isEligible: Boolean,
    val enrolledPlan: ServiceChoicePlan?
)
