/*
 * Wraps the budget billing details that FieldAlias maps from a nested response path; the field is
 * nullable.
 */
package com.solretia.weenergies.models

import app.common.FieldAlias

data class GetBudgetBillingStatusResponse(
        @FieldAlias("GetBudgetBillingDetailsResponse/GetBudgetBillingDetailsResult")
        val budgetBillingDetails: BudgetBillingDetailsIpModel?
)
