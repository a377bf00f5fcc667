/*
 * Nullable list of contact methods, annotated with a nested response path alias.
 */
package com.solretia.weenergies.models

import app.common.FieldAlias

data class ContactMethods(
    @FieldAlias(value = "GetManyContactMethodsResponse/GetManyContactMethodsResult/ContactMethods/CustomerContactMethodDto")
    val contactMethods: List<ContactMethod>?
)
