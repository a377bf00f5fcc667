package com.solretia.weenergies.models

import app.common.FieldAlias
import y.c.a.e_2

/**
 * Model representing Budget Billing details data.
 *
 * @property budgetMonth Budget month.
 * @property canCancel Whether budget billing can be cancelled.
 * @property canEnroll Whether the customer can enroll in budget billing.
 * @property cancellationIneligibilityReasons Reasons why budget billing can't be cancelled.
 * @property currentBudgetAmount Current budget billing amount.
 * @property enrollBudgetAmount The budget billing amount on enrollment.
 * @property enrollmentIneligibilityReasons Reasons why the customer can't enroll.
 * @property enrollmentTerms Specifies enrollment terms.
 * @property isEnrolled True if the customer is currently enrolled in Budget Billing.
 * @property nextBillDate Next bill date.
 * @property settlementAmount Settlement amount.
 * @property settlementDate Budget settlement date.
 * @property unenrollmentTerms Specifies unenrollment terms.
 */
data class BudgetBillingDetailsIpModel(
    @com.google.gson.annotations.SerializedName("BudgetMonth")
    val budgetMonth: Int,

    @com.google.gson.annotations.SerializedName("BudgetSettlementDate")
    val settlementDate: e_2?,

    @com.google.gson.annotations.SerializedName("CanCancel")
    val canCancel: Boolean,

    @com.google.gson.annotations.SerializedName("CanEnroll")
    val canEnroll: Boolean,

    @com.google.gson.annotations.SerializedName("CurrentBudgetAmount")
    val currentBudgetAmount: Double,

    @com.google.gson.annotations.SerializedName("EnrollBudgetAmount")
    val enrollBudgetAmount: Double,

    @com.google.gson.annotations.SerializedName("IsEnrolled")
    val isEnrolled: Boolean,

    @com.google.gson.annotations.SerializedName("NextBillDate")
    val nextBillDate: e_2?,

    @com.google.gson.annotations.SerializedName("SettlementAmount")
    val settlementAmount: Double,

    @field:FieldAlias("BudgetEnrollmentTermList/CustomFriendlyMessageDTO")
    val enrollmentTerms: List<DisplayMessage>?,

    @field:FieldAlias("BudgetRemovalTermList/CustomFriendlyMessageDTO")
    val unenrollmentTerms: List<DisplayMessage>?,

    @field:FieldAlias("EnrollmentIneligibilityReason/CustomFriendlyMessageDTO")
    val enrollmentIneligibilityReasons: List<DisplayMessage>?,

    @field:FieldAlias("CancellationIneligibilityReason/CustomFriendlyMessageDTO")
    val cancellationIneligibilityReasons: List<DisplayMessage>?
)
