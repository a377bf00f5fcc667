/*
 * Holds one notification preference: its id and type, a contact list and input parameters, with
 * the last two read from nested DTO element paths.
 */
package com.solretia.weenergies.models

import app.common.FieldAlias

data class AccountPreference(
    @FieldAlias("NotificationPreferenceId")
    val id: Int?,

    @FieldAlias("NotificationId")
    val type: NotificationType?,

    @FieldAlias("Contacts/OnlineProfilePreferenceContactDto")
    val contacts: List<NotificationContact>?,

    @FieldAlias("Inputs/OnlineProfilePreferenceInputParameterDto")
    val inputs: NotificationInput?
)
