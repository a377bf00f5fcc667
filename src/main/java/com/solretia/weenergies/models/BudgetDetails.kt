/*
 * Gson model of a budget-billing summary with its JSON field names mapped to Kotlin names. The
 * settlement-month flag arrives as a string.
 */
package com.solretia.weenergies.models

import com.google.gson.annotations.SerializedName

data class BudgetDetails(
    @SerializedName("ActualAmountUsed") val total: Double,
    @SerializedName("BudgetAmountBilled") val budgetAmountDue: Double,
    @SerializedName("Difference") val budgetBillingDifference: Double,
    @SerializedName("BudgetPlanBalance") val budgetBillingPlanBalance: Double,
    @SerializedName("IsBudgetSettlementMonth") val budgetSettlementMonth: String?
) {
    /**
     * True only for exactly "Y"; null or any other value reads as false.
     */
    val isBudgetSettlementMonth get() = budgetSettlementMonth == "Y"
}
