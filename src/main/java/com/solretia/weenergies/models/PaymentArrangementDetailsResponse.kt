/*
 * Wraps the nullable details model found at the GetPayArrangementDetailsResult alias path.
 */
package com.solretia.weenergies.models

import app.common.FieldAlias

data class PaymentArrangementDetailsResponse(
    @FieldAlias("GetPayArrangementDetailsResponse/GetPayArrangementDetailsResult")
    val paymentArrangementDetails: PayArrangementDetailsModel?
)
