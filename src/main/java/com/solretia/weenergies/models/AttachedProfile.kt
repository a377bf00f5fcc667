/*
 * Holds a contract sequence number and a customer id, both nullable and null by default. Each
 * field is annotated with a primary path under an AddOnlineProfileAttachment response and one
 * alternate path under a CreateOnlineProfile response.
 */
package com.solretia.weenergies.models

import app.common.FieldAlias

data class AttachedProfile(

    @field:FieldAlias(
        value = "AddOnlineProfileAttachmentResponse/AddOnlineProfileAttachmentResult/CredentialVerification/ContractSequenceNumber",
        alternates = ["CreateOnlineProfileResponse/CreateOnlineProfileResult/ValidatedAttachment/ContractSequenceNumber"])
    var contractSequenceNumber: Int? = null,

    @field:FieldAlias(
        value = "AddOnlineProfileAttachmentResponse/AddOnlineProfileAttachmentResult/CredentialVerification/CustomerId",
        alternates = ["CreateOnlineProfileResponse/CreateOnlineProfileResult/ValidatedAttachment/CustomerId"])
    var customerId: String? = null

)
