/*
 * Gathers what a pay-arrangement view needs: eligibility and message flags, down-payment terms and
 * default plans, then the current plan's status, installments and balances.
 */
package com.solretia.weenergies.models

import y.c.a.e_2

/**
 * Only planStatus and installments may be null, and every other field has no default, so callers
 * must pass a value, or an empty list, for each one.
 */
data class PaymentArrangementContent(
    val isEligible: Boolean,
    val isFixedPayArrangement: Boolean,
    val winterProtectionPlanMessageEnabled: Boolean,
    val coldWeatherRuleMessageEnabled: Boolean,
    val isCustomTermsEnabled: Boolean,
    val currentAmountDue: Double,
    val minimumDownPayment: Double,
    val downPaymentDueDate: e_2,
    val defaultPayArrangementPlans: List<DefaultPayArrangement>,
    val maximumPaymentCount: Int,
    val ineligibilityReasons: List<DisplayMessage>,

    val planStatus: PayArrangementDetailsModel.PlanStatus?,
    val installmentAmount: Double,
    val maximumInstallmentAmount: Double,
    val installments: List<PayArrangementDetailsModel.Installment>?,
    val pastDueBalance: Double,
    val outstandingBalance: Double,
    val remainingInstallmentCount: Int,
    val appealTerms: List<String>,

    val defaultInstallmentAmount: Double,
    val defaultNoOfInstallments: Double
)
