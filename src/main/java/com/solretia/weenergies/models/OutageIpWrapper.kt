/*
 * Reads from the CheckOutageStatus response whether an order exists and, through a deeper path,
 * one OutageStatusDto as a nullable OutageIpModel.
 */
package com.solretia.weenergies.models

import app.common.FieldAlias

data class OutageIpWrapper(
        @FieldAlias("CheckOutageStatusResponse/CheckOutageStatusResult/OrderExists")
        val doesOrderExist: Boolean,
        @FieldAlias("CheckOutageStatusResponse/CheckOutageStatusResult/OutageStatusList/OutageStatusDto")
        val outageIpModel: OutageIpModel?
)
