/*
 * Builds a request body that nests a list of preference changes inside Envelope, SavePreferences
 * and Input. The secondary constructor does this wrapping, so callers pass only the items and
 * Input fills in the company and contract defaults.
 */
package com.solretia.weenergies.models

import e.f.c.a0.b

data class PatchAccountPreferencesRequest(
    @b("Envelope") val envelope: Envelope
) {
    constructor(items:List<ModifyPreferenceDto>) :
            this(
                envelope = Envelope(
                    SavePreferences(
                        Input(
                            items = items
                        )
                    )
                )
            )

    data class Envelope(
        @b("SavePreferences") val savePreferences: SavePreferences
    )

    data class SavePreferences(
        @b("input") val input: Input
    )

    data class Input(
        @b("OnlineProfileModifyPreferenceDto") val items: List<ModifyPreferenceDto>,
        @b("CompanyId") val companyId: Int = "11".toInt(),
        @b("ContractId") val contractId: Any = ANY
    ) {
        companion object {
            /**
             * One shared instance, so every Input that omits contractId holds the same object, and
             * such Inputs still compare equal.
             */
            private val ANY = Any()
        }

    }

    data class ModifyPreferenceDto(
        @b("NotificationPreferenceId") val id: Int?,
        @b("NotificationId") val type: NotificationType,
        @b("OnlineProfilePreferenceContactDto") val contactsList: List<NotificationContactRequest>,
        @b("KeyValueOfstringanyType") val keyValues: List<KeyValue>?
    )

    data class KeyValue(
        @b("Key") val key: String,
        @b("Value") val value: String
    )


}
