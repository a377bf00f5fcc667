/*
 * Pairs resource ids for a tooltip's toolbar title and its description.
 */
package app.ui.model

data class BillTooltipInfo(
    val toolbarTitleId: Int,
    val descriptionId: Int
)
