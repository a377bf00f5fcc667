/*
 * Title and message text pair, carried by BillHistoryViewModel's errorRequests processor.
 */
package app.bill.breakdown

import app.common.ResourceText

data class MpoError(
    val errorTitle: ResourceText,
    val errorMessage: ResourceText
)
