/*
 * Describes one available plan mapped from JSON by Gson, with its name, type, base price, covered
 * services and optional add-ons.
 */
package com.solretia.weenergies.models

import com.google.gson.annotations.SerializedName

/**
 * basePrice is a non-null Double, so when Gson reads JSON without BasePrice the field keeps 0.0.
 */
data class SCAvailablePlan(
    @field:SerializedName("PlanName")
    var name: String?,
    @field:SerializedName("PlanType")
    var type: ServiceChoicePlanType?,
    @field:SerializedName("BasePrice")
    var basePrice: Double,
    @field:SerializedName("CoveredServices")
    var coveredServices: List<SCService>?,
    /**
     * AddOns for this plan.
     */
    @field:SerializedName("PlanAddOns")
    var addOns: List<SCPlanAddOn>?
)
