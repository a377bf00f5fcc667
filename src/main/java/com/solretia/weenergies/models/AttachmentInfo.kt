/*
 * Pairs an activation code, held as validationCode, with a customer id.
 */
package com.solretia.weenergies.models

import e.f.c.a0.b

data class AttachmentInfo(
    @field:b("ActivationCode")
    val validationCode: String,
    @field:b("CustomerId")
    val customerId: String
)
