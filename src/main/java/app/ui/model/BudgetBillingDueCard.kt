/*
 * Bill-detail card pairing an amount, which is passed to TitledText, with a title, line items and
 * an optional tooltip string.
 */
package app.ui.model

import androidx.annotation.StringRes
import app.common.ResourceText

data class BudgetBillingDueCard(
    val amount: ResourceText,
    @StringRes val titleId: Int,
    val items: List<BillDetailLineItem>,
    @StringRes val tooltipDescriptionId: Int?
) : TitledText(amount)
