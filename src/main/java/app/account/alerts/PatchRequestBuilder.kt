/*
 * Builds patch requests for a list of notification preferences. It keeps only the preferences that
 * isEligible accepts for the configured dollar limit, update days, general flag and the passed
 * Boolean. Each kept preference becomes a ModifyPreferenceDto that keeps its id and type, lists
 * its existing contacts plus a push contact for fcmContactInfo.id, and carries at most one
 * key/value input chosen by the position of its type.
 */
package app.account.alerts

import app.util.isEligible
import com.solretia.weenergies.models.AccountPreference
import com.solretia.weenergies.models.ContactMethod
import com.solretia.weenergies.models.NotificationChannel
import com.solretia.weenergies.models.NotificationContactRequest
import com.solretia.weenergies.models.PatchAccountPreferencesRequest

class PatchRequestBuilder(private val billDollarAmountLimit: Int,
                          private val scheduledUsageUpdateDays: Int,
                          private val generalNotifEnabled: Boolean,
                          private val fcmContactInfo: ContactMethod)
    : Function2<List<AccountPreference>, Boolean, List<PatchAccountPreferencesRequest.ModifyPreferenceDto>> {
    /**
     * Takes account preferences loaded from the server and returns a list of PrefModifyDto objects
     * for patching against API.
     */
    override fun invoke(p1: List<AccountPreference>, p2: Boolean)
            : List<PatchAccountPreferencesRequest.ModifyPreferenceDto> {
        return p1.asSequence().filter { preference ->
            preference.isEligible(billDollarAmountLimit, scheduledUsageUpdateDays,
                    generalNotifEnabled, p2)
        }.map { preference ->
            with(preference) {
                // An eligible preference with a null type throws NullPointerException here, so
                // every preference that passes the filter must carry a type.
                val type = type!!
                // input value chosen by the position of the notification type
                val inputVal = when (type.ordinal) {
                    // Positions 0 and 2 reuse the stored input value, falling back to 5. For
                    // example, a stored value of 10 gives "10", and a missing value gives "5".
                    0, 2 -> (inputs?.value ?: 5).toString()
                    // Position 5 takes the builder's dollar limit and position 6 its day count.
                    // Every other position gets no value, so no key/value is sent for it.
                    5 -> "$billDollarAmountLimit"
                    6 -> "$scheduledUsageUpdateDays"
                    else -> null
                }
                val newContact = NotificationContactRequest(NotificationChannel.PUSH, fcmContactInfo.id)
                // Existing contacts are rebuilt as requests from their channel and sequence
                // number. A contact with a null channel throws, and null contacts give an empty
                // list.
                val curContacts = contacts?.map { contact ->
                    NotificationContactRequest(contact.channel!!, contact.contactSequenceNumber)
                } ?: listOf<NotificationContactRequest>()
                val mutableContacts = curContacts.toMutableList()
                // The push contact is appended only if no equal request is already present, based
                // on NotificationContactRequest equality, so it is not listed twice.
                if (!curContacts.contains(newContact)) mutableContacts.add(newContact)

                PatchAccountPreferencesRequest.ModifyPreferenceDto(
                        id = id,
                        type = type,
                        contactsList = mutableContacts,
                        keyValues = inputs?.inputName?.let { key ->
                            inputVal?.let {
                                // keyValues stays null unless the preference has an input name and
                                // a value was chosen above; in that case it holds a single pair.
                                listOf(PatchAccountPreferencesRequest.KeyValue(key, inputVal))
                            }
                        }
                )
            }
        }.toList()
    }
}
