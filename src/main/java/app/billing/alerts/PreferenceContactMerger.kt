/*
 * Builds the modify request that adds a push contact to the bill-due preference. The p_2 from
 * BillDueFilter is transformed with c: inside it, the preference's contacts with a known channel
 * are copied into request contacts, the push token contact is appended, and the list is wrapped
 * with the preference's id and type.
 */
package app.billing.alerts

import com.solretia.weenergies.models.AccountPreference
import com.solretia.weenergies.models.ContactMethod
import com.solretia.weenergies.models.NotificationChannel
import com.solretia.weenergies.models.NotificationContactRequest
import com.solretia.weenergies.models.PatchAccountPreferencesRequest.ModifyPreferenceDto
import p.b.p_2
import p.b.c

object PreferenceContactMerger : (ContactMethod, p_2<AccountPreference>) ->
p_2<ModifyPreferenceDto> {

    override fun invoke(
        tokenContact: ContactMethod,
        preferenceOption: p_2<AccountPreference>
    ) =
        preferenceOption.c {
            // A null contacts list gives an empty list, so the request then holds only the push
            // contact; three contacts with one null channel become two request contacts, then
            // three once push is added.
            val existingContacts =
                it.contacts
                    // A contact whose channel was not read can't be sent back.
                    ?.filter { contact -> contact.channel != null }
                    ?.map { contact ->
                        NotificationContactRequest(
                            contact.channel!!,
                            contact.contactSequenceNumber
                        )
                    }
                    ?.toMutableList()
                    ?: mutableListOf()

            // apply mutates existingContacts itself, so newContacts is that same list with the
            // push entry last.
            val newContacts =
                existingContacts.apply { add(NotificationContactRequest(NotificationChannel.PUSH, tokenContact.id)) }

            // The preference type must be non-null, otherwise the !! throws inside the stream.
            val requestDto = ModifyPreferenceDto(it.id, it.type!!, newContacts, null)
            requestDto
        }
}
