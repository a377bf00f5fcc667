/*
 * Wraps one EnrollAutoPayDTO as payload under the EnrollAutoPayDTO key.
 */
package com.solretia.weenergies.models

import e.f.c.a0.b

data class AutoPayEnrollPayload(
    @field:b("EnrollAutoPayDTO")
    val payload: EnrollAutoPayDTO
)
