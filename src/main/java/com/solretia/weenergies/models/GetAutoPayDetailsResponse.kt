/*
 * Receives auto-pay details: enrollment flags, masked bank data, billing dates and ineligibility
 * messages.
 */
package com.solretia.weenergies.models

import app.common.FieldAlias
import com.google.gson.annotations.SerializedName
import y.c.a.e_2

/**
 * Every property has a default, so a missing key leaves false or null; the last two use
 * slash-separated FieldAlias paths instead of a single SerializedName key.
 */
data class GetAutoPayDetailsResponse(
    @field:[SerializedName("IsEnrolled")]
    var isEnrolled: Boolean = false,
    @field:[SerializedName("CanEnroll")]
    var canEnroll: Boolean = false,
    @field:[SerializedName("CanUpdate")]
    var canUpdate: Boolean = false,
    @field:[SerializedName("BankAccountNumberMasked")]
    var bankAccountNumberMasked: String? = null,
    @field:[SerializedName("BankRoutingNumberMasked")]
    var bankRoutingNumberMasked: String? = null,
    @field:[SerializedName("BankAccountType")]
    var bankAccountType: CardType? = null,
    @field:[SerializedName("NextBillDate")]
    var nextBillDate: e_2? = null,
    @field:[FieldAlias("AutomaticPaymentsSinceLastBillIssued/AutoPaymentDTO/AutomaticPaymentBankDraftDate")]
    var automaticPaymentBankDraftDate: e_2? = null,
    @field:[FieldAlias("IneligibilityReasons/CustomFriendlyMessageDTO")]
    var ineligibilityReasons: List<DisplayMessage>? = null
)
