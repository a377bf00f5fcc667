/*
 * Carries service choice account details and the list of available plans, each bound by FieldAlias
 * to a path under GetServiceChoiceDetailsResponse; both may be null.
 */
package com.solretia.weenergies.models

import app.common.FieldAlias

data class GetServiceChoiceResponse(
        @FieldAlias("GetServiceChoiceDetailsResponse/GetServiceChoiceDetailsResult")
        val accountDetails: SCDetailsIpModel?,
        @FieldAlias("GetServiceChoiceDetailsResponse/ServiceChoicePlansDetails/AvailablePlans")
        val plans: List<SCAvailablePlan>?
)
