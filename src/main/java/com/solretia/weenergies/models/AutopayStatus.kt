/*
 * Pairs a restriction flag with autopay content, which may be null.
 */
package com.solretia.weenergies.models

data class AutopayStatus (
    val isRestricted: Boolean,
    val content: AutopayContent?
)
