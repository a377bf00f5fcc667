/*
 * Holds the attached customers and the online and external profile ids, each read from a path
 * under GetOnlineProfileResponse/GetOnlineProfileResult.
 */
package com.solretia.weenergies.models

import app.common.FieldAlias

/**
 * All three properties are nullable, so callers must handle each being absent.
 */
data class AccountKeysResponse(
    @FieldAlias("GetOnlineProfileResponse/GetOnlineProfileResult/AttachedCustomers")
    val attachedCustomers: List<AttachedCustomers>?,

    @FieldAlias("GetOnlineProfileResponse/GetOnlineProfileResult/OnlineProfileId")
    val onlineProfileId: Int?,

    @FieldAlias("GetOnlineProfileResponse/GetOnlineProfileResult/ExternalProfileId")
    val externalProfileId: String?
)
