/*
 * Holds one plan's name, base price, included and optional offerings, and type, all Serializable.
 */
package com.solretia.weenergies.models

import java.io.Serializable

data class ServiceChoicePlan(
    val name: String,
    val basePrice: Double,
    val standardOfferings: List<ServiceOffering>,
    val addOns: List<ServiceOffering>,
    val type: ServiceChoicePlanType
) : Serializable
