/*
 * Combines the feature and restriction flags, the enrollment state and optional full-access
 * content.
 */
package com.solretia.weenergies.models

data class PaymentArrangementDetails(
    val isFeatureEnabled: Boolean,
    val isRestricted: Boolean,
    val enrolledState: EnrolledState,
    val fullAccessContent: PaymentArrangementContent?
)
