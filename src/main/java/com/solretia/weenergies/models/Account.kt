/*
 * Holds one utility account's billing, service and disconnection state as an immutable data class
 * and derives payment and service flags from it. The derived values below are computed once from
 * the constructor fields when the object is built, so copy() computes them again for the new
 * values, while isCreditContract is checked on each read.
 */
package com.solretia.weenergies.models

import kotlin.math.max

import y.c.a.e_2

data class Account(
    val id: String,
    val number: String,
    val nickname: String? = null,
    val displayAddress: String,
    val isPrimary: Boolean,
    val isOnAutomaticPayment: Boolean,
    val isOnBudgetBilling: Boolean,
    val isOnPaymentArrangement: Boolean,
    val amountDue: Double,
    val balanceAdjustments: List<BalanceAdjustment>,
    val isClosed: Boolean = false,
    val contractSequenceNumber: String,
    val contractTypeCode: String?,
    val customerId: String,
    val premiseId: String,
    val billFormatOption: BillFormatOptions?,
    val zipCode: String?,
    val cityName: String?,
    val state: String?,
    val hasElectricService: Boolean,
    val hasGasService: Boolean,
    val isConnected: Boolean,
    val hasMpo: Boolean,
    val mpoAmount: Double? = null,
    val mpoDueDate: e_2? = null,
    val lastBill: Bill? = null,
    val nonPaymentShutOffStatus: String? = null,
    val isPendingDisconnection: Boolean = false,
    val isDisconnected: Boolean = false,
    val isElectricUtility: Boolean = true,
    val contractBalance: Double? = null,
    val arrearsThresholdMet: Boolean = false,
    val payArrangementStatus: PayArrangementDetailsModel.PlanStatus? = null,
    val downPaymentAmount: Double? = null,
    val downPaymentDueDate: e_2? = null,
    val reconnectAmount: Double? = null) {

    /* ===================== TRANSIENTS ===================== */
    val isCreditContract: Boolean
        get() = contractTypeCode.equals("CR", ignoreCase = false)
    /**
     * Clamps negative balances to zero, so an amountDue of -25.0 gives a paymentAmountDue of 0.0
     * while hasCredits becomes true.
     */
    val paymentAmountDue: Double = max(amountDue, 0.0)

    val hasPaymentAmount: Boolean = paymentAmountDue != 0.0

    val hasCredits: Boolean = amountDue < 0

    /**
     * Gas-only whenever isElectricUtility is false, whatever the service flags say.
     */
    val isGasOnly: Boolean = (hasGasService && !hasElectricService) || !isElectricUtility

    /**
     * Does not check isElectricUtility, so this flag and isGasOnly can both be true at once.
     */
    val isElectricOnly: Boolean = !hasGasService && hasElectricService

}
