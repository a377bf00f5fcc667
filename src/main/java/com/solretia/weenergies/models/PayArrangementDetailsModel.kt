/*
 * Describes, for Gson, the JSON for a customer's payment-arrangement eligibility and state. The
 * top-level model holds eligibility flags, limits and amounts. It nests the latest arrangement
 * with its installments, the offered installment options, appeal terms and ineligibility messages.
 * Every constructor parameter has a default, so Kotlin generates a no-arg constructor, and keys
 * missing from the response leave false, zero, null or an empty list.
 */
package com.solretia.weenergies.models

import app.common.FieldAlias
import com.google.gson.annotations.SerializedName
import y.c.a.e_2

/**
 * The three list fields carry FieldAlias with slash-separated paths instead of a SerializedName
 * key, so they are filled only through that annotation's handling. DefaultNumberInstallments (Int)
 * and DefaultNoOfInstallments (Double) are separate keys, each read on its own.
 */
data class PayArrangementDetailsModel(
    @SerializedName("IsEligibleForPayArrangement") val isEligible: Boolean = false,
    @SerializedName("WinterProtectionPlanMessageEnabled") val winterProtectionPlanMessageEnabled: Boolean = false,
    @SerializedName("ColdWeatherRuleMessageEnabled") val coldWeatherRuleMessageEnabled: Boolean = false,
    @SerializedName("IsCustomTermsEnabled") val isCustomTermsEnabled: Boolean = false,
    @SerializedName("IsOnPaymentArrangement") val isEnrolled: Boolean = false,
    @SerializedName("MaxNoOfInstallments") val maximumInstallments: Int = 0,
    @SerializedName("MinimumDownPaymentAmount") val minimumDownPaymentAmount: Double = 0.0,
    @SerializedName("DefaultNumberInstallments") val defaultNumberInstallments: Int = 0,
    @SerializedName("CurrentAmountDue") val currentAmountDue: Double? = null,
    @SerializedName("DownPaymentDueDate") val downPaymentDueDate : e_2? = null,
    @SerializedName("HasMPO") val hasMinimumPaymentOption: Boolean = false,
    @SerializedName("MPOAmount") val minimumPaymentOptionAmount: Double = 0.0,
    @SerializedName("MPODueDate") val minimumPaymentOptionDueDate: String? = null,
    @SerializedName("MaxInstallmentAmount") val maximumInstallmentAmount: Double = 0.0,
    @SerializedName("DefaultInstallmentAmount") val defaultInstallmentAmount: Double? = 0.0,
    @SerializedName("DefaultNoOfInstallments") val defaultNoOfInstallments: Double = 0.0,
    @SerializedName("PaidAmount") val paidAmount: Double? = null,
    @SerializedName("RecentPayArrangementInfo") val recentInfo: RecentPayArrangementInfo? = null,
    @FieldAlias("IneligibilityReason/CustomFriendlyMessageDTO") val ineligibilityReasons: List<DisplayMessage>? = emptyList(),
    @FieldAlias("AppealTermList/AppealTermsDTO") val appealTerms: List<AppealTerm>? = emptyList(),
    @FieldAlias("PayArrangementOptions/PayArrangementOptionsDTO") val defaultOptions: List<DefaultPayArrangementModel>? = emptyList()
) {
    // Status, dates and balances of the most recent arrangement; installmentList holds its
    // installments, in whatever order the response lists them.
    data class RecentPayArrangementInfo(
        @SerializedName("IsEligibleForReinstatement") val isEligibleForReinstatement: Boolean = false,
        @SerializedName("PayArrangementBeginDs") val beginDate: e_2? = null,
        @SerializedName("PayArrangementEndDs") val endDate: e_2? = null,
        @SerializedName("PayArrangementStatus") val status: PlanStatus? = null,
        @SerializedName("PastDueBalance") val pastDueBalance: Double = 0.0,
        @SerializedName("OutstandingBalance") val outstandingBalance: Double = 0.0,
        @SerializedName("RemainingInstallmentCount") val remainingInstallmentCount: Int = 0,
        @SerializedName("IsFixedPayAgreement") val isFixedPayArrangement: Boolean = false,
        @FieldAlias("PayArrangementInstallments/InstallmentDTO") val installmentList: List<Installment>? = emptyList()
    )

    // One installment; installmentNumber carries the sequence number from the response, and
    // isForDownPayment marks the down-payment entry.
    data class Installment(
        @SerializedName("IsDownPayment") val isForDownPayment: Boolean = false,
        @SerializedName("InstallmentAmt") val amount: Double = 0.0,
        @SerializedName("InstallmentBillDate") val billDate: e_2? = null,
        @SerializedName("InstallmentDelqDate") val delinquentDate: e_2? = null,
        @SerializedName("InstallmentDueDate") val dueDate: e_2? = null,
        @SerializedName("InstallmentSeqNum") val installmentNumber: Int = 0,
        @SerializedName("InstallmentStatusCd") val status: InstallmentStatus? = null
    )

    // One offered plan of count installments of amount each; isBestOffer flags an option within
    // defaultOptions.
    data class DefaultPayArrangementModel(
        @SerializedName("NoOfInstallments") val count: Int = 0,
        @SerializedName("InstallmentAmount") val amount: Double = 0.0,
        @SerializedName("IsBestOffer") val isBestOffer: Boolean = false
    )

    data class AppealTerm(
        @SerializedName("AppealTerm") val paymentAgreementTerm: String? = null
    )

    // Gson maps the one-letter codes to these constants; a code not listed deserializes to null,
    // which the nullable status fields allow.
    enum class PlanStatus {
        @SerializedName("A") ACTIVE,
        @SerializedName("B") BROKEN,
        @SerializedName("C") CANCELED,
        @SerializedName("D") DECLINED,
        @SerializedName("K") KEPT,
        @SerializedName("P") PENDING,
    }

    // Unlike PlanStatus, this set has FINAL_BILLED and no CANCELED.
    enum class InstallmentStatus {
        @SerializedName("A") ACTIVE,
        @SerializedName("B") BROKEN,
        /**
         * Both "D" and "L" read as DECLINED, but serializing writes "D", so an incoming "L" does
         * not round-trip.
         */
        @SerializedName("D", alternate = ["L"]) DECLINED,
        @SerializedName("F") FINAL_BILLED,
        @SerializedName("K") KEPT,
        @SerializedName("P") PENDING,
    }
}
