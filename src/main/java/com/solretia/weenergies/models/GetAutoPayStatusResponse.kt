/*
 * Wraps auto-pay details reached through a FieldAlias path, defaulting to null.
 */
package com.solretia.weenergies.models

import app.common.FieldAlias

data class GetAutoPayStatusResponse(
    @field:[FieldAlias("GetAutoPayDetailsResponse/GetAutoPayDetailsResult")]
    var autoPayDetails: GetAutoPayDetailsResponse? = null
)
