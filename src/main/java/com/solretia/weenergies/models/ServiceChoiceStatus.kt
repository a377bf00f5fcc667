package com.solretia.weenergies.models

/**
 * enrolledPlan may be null. Nothing here keeps it consistent with isEnrolled.
 */
data class ServiceChoiceStatus(
    val isEnrolled: Boolean,
    val isEligible: Boolean,
    val enrolledPlan: ServiceChoicePlan?
) {
    /** The enrollment state that the account list shows: enrolled, else eligible or not. */
    val status: Status
        get() = if (isEnrolled) Status.Enrolled else if (isEligible) Status.Eligible else Status.Ineligible

    enum class Status { Enrolled, Eligible, Ineligible }
}
