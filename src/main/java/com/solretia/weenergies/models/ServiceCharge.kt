/*
 * Summarizes one service type's charges: its total and a list of line items read through a
 * FieldAlias path, where the list and its entries may be null.
 */
package com.solretia.weenergies.models

import app.common.FieldAlias
import com.google.gson.annotations.SerializedName

data class ServiceCharge(

    @field:SerializedName("ServiceType")
    var type: ServiceChargeType?,

    @field:SerializedName("TotalEnergyCharges")
    var total: Double,

    @field:FieldAlias("Costs/ServiceOfferingCostDto")
    var lineItems: List<ServiceLineItem?>?
)
