/*
 * Attachment credentials, each field tagged with a PascalCase key; only contract sequence number
 * and customer id may be null.
 */
package com.solretia.weenergies.models

import e.f.c.a0.b

data class AttachmentCredentials(
    @field:b("BillingName")
    val billingName: String,
    @field:b("CompanyId")
    val companyId: String,
    @field:b("ContractSequenceNumber")
    val contractSequenceNumber: String?,
    @field:b("CustomerId")
    val customerId: String?,
    @field:b("GuessType")
    val guessType: Int,
    @field:b("SSNOrTaxId")
    val ssnOrTaxId: String
)
