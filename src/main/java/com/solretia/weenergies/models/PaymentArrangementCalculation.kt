/*
 * Holds the result of a pay-arrangement calculation, each field bound by a slash-separated alias
 * path under CalculatePayArrangementResponse/CalculatePayArrangementResult.
 */
package com.solretia.weenergies.models

import app.common.FieldAlias
import y.c.a.e_2

/**
 * The schedule and due date are the only nullable fields; the two balances and the month count
 * must always have values.
 */
data class PaymentArrangementCalculation(
    @FieldAlias("CalculatePayArrangementResponse/CalculatePayArrangementResult/_paymentSchedules/PaymentScheduleDto")
    val paymentSchedule: List<PaymentCalculationInstallment>?,
    @FieldAlias("CalculatePayArrangementResponse/CalculatePayArrangementResult/ContractBalance")
    val balance: Double,
    @FieldAlias("CalculatePayArrangementResponse/CalculatePayArrangementResult/DueDate")
    val dueDate: e_2?,
    @FieldAlias("CalculatePayArrangementResponse/CalculatePayArrangementResult/MonthsToPay")
    val monthsToPay: Int,
    @FieldAlias("CalculatePayArrangementResponse/CalculatePayArrangementResult/RemainingBalance")
    val remainingBalance: Double
)
