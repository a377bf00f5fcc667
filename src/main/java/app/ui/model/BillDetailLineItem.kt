/*
 * Pairs a line's description with its amount, both as resource-backed text.
 */
package app.ui.model

import app.common.ResourceText

data class BillDetailLineItem(
    val description: ResourceText,
    val amount: ResourceText
)
