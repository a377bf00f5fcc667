/*
 * Display data for one payment row.
 */
package app.makepayment

import app.common.ResourceText

/**
 * arrowVisible defaults to the enabled value given, so a disabled row hides its arrow unless the
 * flag is set explicitly.
 */
data class PaymentItem2(
    val labelText: ResourceText,
    val optionText: ResourceText,
    val valueText: ResourceText,
    val enabled: Boolean,
    val optionHighlight: Boolean = false,
    val valueHighlight: Boolean = false,
    val arrowVisible: Boolean = enabled,
    val valueImageType: PaymentMethodIcon = PaymentMethodIcon.UNKNOWN
)
