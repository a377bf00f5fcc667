/*
 * Holds a customer's enrollment state: the enrolled plan name, an enrolled flag, a text
 * eligibility flag and attributes read through a slash-separated FieldAlias path.
 */
package com.solretia.weenergies.models

import app.common.FieldAlias
import com.google.gson.annotations.SerializedName

data class SCDetailsIpModel(
    @field:SerializedName("CompanyOfferingName")
    var enrolledPlanName: String?,
    /**
     * If the customer is actively enrolled in a service choice plan.
     */
    @field:SerializedName("IsEnrolled")
    var isEnrolled: Boolean,
    @field:SerializedName("EligibilityFlag")
    var eligibilityFlag: String?,
    @field:FieldAlias("ContractServiceAttributes/AttributeDTO")
    var addOnAttributes: List<SCAttribute>?
) {
    /**
     * Case-sensitive: only the exact text "Yes" gives true, while "yes" or null gives false.
     */
    val isEligible: Boolean
        get() = eligibilityFlag == "Yes"
}
