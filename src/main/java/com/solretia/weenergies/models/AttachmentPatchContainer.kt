/*
 * Wraps one AttachmentInfo; the secondary constructor builds it from the code and customer id
 * directly.
 */
package com.solretia.weenergies.models

import e.f.c.a0.b

data class AttachmentPatchContainer (
    @field:b("AttachmentInfo")
    val attachmentInfo: AttachmentInfo
) {
    constructor(validationCode: String, customerId: String)
            : this(AttachmentInfo(validationCode, customerId))
}
