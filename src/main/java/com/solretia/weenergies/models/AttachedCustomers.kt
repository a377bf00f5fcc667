/*
 * Wraps a nullable list of Customer entries under the AttachedCustomerDto key.
 */
package com.solretia.weenergies.models

import e.f.c.a0.b

data class AttachedCustomers(
    @field:b("AttachedCustomerDto")
    var customers: List<Customer>? = null
)
