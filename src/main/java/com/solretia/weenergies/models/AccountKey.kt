/*
 * Holds one account's key, number, addresses, owner and optional nickname, and derives a display
 * name from them.
 */
package com.solretia.weenergies.models

import e.f.c.a0.b

data class AccountKey(
    @b("AccountKey")
    val accountKey: String,

    @b("AccountId")
    val accountNumber: String,

    @b("CompressedServiceAddress")
    val compressedServiceAddress: String,

    @b("DisplayServiceAddress")
    val displayServiceAddress: String,

    @b("IsPrimary")
    val isPrimary: Boolean,

    @b("DisplayName")
    val nickname: String?,

    @b("CustomerId")
    val customerId: String
) {
    /**
     * Only a null nickname falls back to compressedServiceAddress, so an empty nickname is still
     * returned as is.
     */
    val displayName: String
        get() = nickname ?: compressedServiceAddress
}
