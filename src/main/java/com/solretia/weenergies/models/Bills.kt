/*
 * Holds the bill history list and its threshold, both read through FieldAlias paths under
 * BillHistory.
 */
package com.solretia.weenergies.models

import app.common.FieldAlias

data class Bills(
    /**
     * Historical data for recent bills
     */
    @field:FieldAlias("BillHistory/Bills/ContractBillDetailsDto")
    val bills: List<Bill>?,

    @field:FieldAlias("BillHistory/Threshold")
    val threshold: Double?
)
