package com.solretia.weenergies.models

import app.common.FieldAlias
import y.c.a.e_2

/**
 * A Bill, a charge record associated with our customer, billed
 * from one date range to the next
 */
data class Bill(
    /**
     * Identifier of this bill
     */
    @com.google.gson.annotations.SerializedName("CtrBillId")
    val id: String?,

    /**
     * The total amount this bill is for
     */
    @com.google.gson.annotations.SerializedName("TotalBill")
    val total: Double,

    @field:FieldAlias("ServiceOfferings/ServiceOfferingDto")
    val items: List<ServiceCharge>?,

    @com.google.gson.annotations.SerializedName("BillDate")
    val issueDate: e_2?,

    /**
     * "Start" of date range this bill is for
     */
    @com.google.gson.annotations.SerializedName("MinSvcBillDt")
    val startDate: e_2?,

    /**
     * "End" of date range this bill is for
     */
    @com.google.gson.annotations.SerializedName("MaxSvcBillDt")
    val endDate: e_2?,

    /**
     * The due date for payment on this bill, may be null
     */
    @com.google.gson.annotations.SerializedName("BillDueDate")
    val dueDate: e_2?,

    @com.google.gson.annotations.SerializedName("BillImageIdentifier")
    val billImageId: String?,

    @com.google.gson.annotations.SerializedName("NaturalGasUsed")
    val naturalGasUsed: Double?,

    @com.google.gson.annotations.SerializedName("ElectricUsed")
    val electricUsed: Int?,

    @com.google.gson.annotations.SerializedName("NaturalGasCharges")
    val naturalGasCharges: Double?,

    @com.google.gson.annotations.SerializedName("ElectricCharges")
    val electricCharges: Double?,

    @com.google.gson.annotations.SerializedName("AverageDailyTemperature")
    val averageTemperature: Int,

    /**
     * Other miscellaneous charges on the bill
     */
    @com.google.gson.annotations.SerializedName("OtherCharges")
    val otherCharges: Double,

    @com.google.gson.annotations.SerializedName("PreviousBalanceAmt")
    val previousBalance: Double,

    @com.google.gson.annotations.SerializedName("BudgetDetails")
    val budgetDetails: BudgetDetails?
)
