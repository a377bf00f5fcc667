/*
 * Bank account and routing number pair, each tagged with a PascalCase key.
 */
package com.solretia.weenergies.models

import e.f.c.a0.b

data class AddAchRequest (
    @field:b("BankAccountNumber")
    val bankAccountNumber: String,
    @field:b("RoutingNumber")
    val routingNumber: String
)
