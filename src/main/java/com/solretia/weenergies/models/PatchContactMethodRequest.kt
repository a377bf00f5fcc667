/*
 * Builds a request body that saves one customer contact method. The secondary constructor nests it
 * as a one-element list inside Envelope, SaveContactMethods and Input, and Input supplies a
 * default company id.
 */
package com.solretia.weenergies.models

import e.f.c.a0.b

data class PatchContactMethodRequest(
    @b("Envelope") val envelope: Envelope
) {
    /**
     * Wraps the single contact with listOf, so a request built this way carries exactly one item.
     */
    constructor(items:CustomerContact) :
            this(
                envelope = Envelope(
                    SaveContactMethods(
                        Input(
                            items = listOf(items)
                        )
                    )
                )
            )

    data class Envelope(
        @b("SaveContactMethods") val savePreferences: SaveContactMethods
    )

    data class SaveContactMethods(
        @b("input") val input: Input
    )

    data class Input(
        @b("CustomerContactMethodDto") val items: List<CustomerContact>,
        @b("CompanyId") val companyId: Int = "11".toInt(),
    )

    data class CustomerContact(
        @b("ContactText") val contactText: String,
        @b("ContactMethodSequenceNumber") val contactMethodSequenceNumber: Int,
        @b("ContactMethodType") val contactMethodType: String?,
        @b("CustomerId") val customerId: Int,
        @b("IsDefault") val isDefault: Boolean,
        @b("IsEmail") val isEmail: Boolean,
        @b("IsPhone") val isPhone: Boolean,
        @b("IsSmsAllowed") val isSmsAllowed: Boolean,
        @b("Rank") val rank: Int
    )


}
