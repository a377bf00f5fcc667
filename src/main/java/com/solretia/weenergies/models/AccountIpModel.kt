/*
 * Holds one account's details as an immutable data class: identifiers, contract status, amounts
 * due, enrollment flags, service address parts, last bill and payment-arrangement or reconnect
 * amounts. Boolean, Int and non-null Double properties always carry a value, while ids, text,
 * dates and optional amounts are nullable. The five service-address properties take FieldAlias
 * paths nested under ServiceAddress, and every other property carries a single-name b annotation.
 * Being a data class, equality, hashing and copy use every constructor property. The one derived
 * value is isContractFinal.
 */
package com.solretia.weenergies.models

import app.common.FieldAlias
import e.f.c.a0.b
import y.c.a.e_2

data class AccountIpModel(
    @field:b("AccountId")
    val accountNumber: String?,

    @field:b("AccountKey")
    val accountKey: String?,

    @b("ArrearsThresholdMet")
    val arrearsThresholdMet: Boolean,

    @b("PayArrangementStatus")
    val payArrangementStatus: PayArrangementDetailsModel.PlanStatus?,

    @field:b("ContractStatusCode")
    val contractStatus: ContractStatus?,

    @field:b("ContractNickname")
    val nickname: String?,

    @field:b("InvoiceDueAmount")
    val balance: Double,

    @field:b("IsPrimaryContract")
    val isPrimary: Boolean,

    @b("IsOnAutomaticPayment")
    val isOnAutomaticPayment: Boolean,

    @b("IsOnBudgetBilling")
    val isOnBudgetBilling: Boolean,

    @b("IsOnZenneVia")
    val isOnPaymentArrangement: Boolean,

    @b("BillFormatOption")
    val billFormatOption: BillFormatOptions?,

    @b("PastDueAmount")
    val pastDueAmount: Double,

    @b("PastDueDays")
    val pastDueDays: Int,

    @b("CustomerId")
    val customerId: String?,

    @b("ContractSequenceNumber")
    val contractSequenceNumber: String?,

    @b("ContractTypeCode")
    val contractTypeCode: String?,

    @b("TransactionsSinceLastBillImpactingInvoiceDue")
    val recentActivity: RecentActivityIpModel?,

    @FieldAlias("ServiceAddress/PremiseId")
    val premiseId: String?,

    @FieldAlias("ServiceAddress/DisplayAddress")
    val displayAddress: String?,

    @FieldAlias("ServiceAddress/PostalCode")
    val zipCode: String?,

    @FieldAlias("ServiceAddress/CityName")
    val cityName: String?,

    @FieldAlias("ServiceAddress/State")
    val state: String?,

    @b("HasElectricService")
    val hasElectricService: Boolean,

    @b("HasGasService")
    val hasGasService: Boolean,

    @b("NonPaymentShutOffStatus")
    val nonPaymentShutOffStatus: String?,

    @b("HasMPO")
    val hasMpo: Boolean,

    @field:b("MPOAmount")
    val mpoAmount: Double?,

    @field:b("MPODueDate")
    val mpoDueDate: e_2?,

    @b("LastBill")
    val lastBill: Bill?,

    @b("ContractBalance")
    val contractBalance: Double?,

    @b("PaymentArrangementDownPaymentAmount")
    val downPaymentAmount: Double?,

    @b("DownPaymentDueDate")
    val downPaymentDueDate: e_2?,

    @b("ReconnectAmount")
    val recconectAmount: Double?
) {

    // True only when contractStatus is ContractStatus.Final. A null status yields false.
    val isContractFinal: Boolean
        get() = contractStatus != null && contractStatus == ContractStatus.Final
}
