/*
 * Wraps an AttachmentCredentials; the secondary constructor builds one from flat arguments.
 */
package com.solretia.weenergies.models

import e.f.c.a0.b

data class AttachmentCredentialsContainer (
    @field:b("AttachmentCredentials")
    val attachmentCredentials: AttachmentCredentials
) {
    constructor(
        billingName: String,
        companyId: String = "11",
        contractSequenceNumber: String?,
        customerId: String?,
        guessType: Int,
        ssnOrTaxId: String
    ) : this(
        AttachmentCredentials(billingName, companyId, contractSequenceNumber, customerId, guessType, ssnOrTaxId)
    )
}
