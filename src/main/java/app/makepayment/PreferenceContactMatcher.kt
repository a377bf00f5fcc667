/*
 * Decides from a preference and a contact list whether a token contact applies: the result is true
 * only when preference.a() is true and no contact matches.
 */
package app.makepayment

import com.solretia.weenergies.models.AccountPreference
import com.solretia.weenergies.models.ContactMethod
import com.solretia.weenergies.models.NotificationChannel
import com.solretia.weenergies.models.NotificationContact
import p.b.p_2
import p.b.a

object PreferenceContactMatcher: (p_2<AccountPreference>, ContactMethod, List<NotificationContact>) -> Boolean {

    override fun invoke(preference: p_2<AccountPreference>, tokenContact: ContactMethod, contacts: List<NotificationContact>)
            : Boolean {

        // A contact matches when its text equals tokenContact.contactInfo or its channel is EMAIL
        // or SMS, so any EMAIL contact, whatever its text, makes the result false.
        val matchingContact = contacts.any {
            it.contactText == tokenContact.contactInfo ||
                    it.channel == NotificationChannel.EMAIL ||
                    it.channel == NotificationChannel.SMS
        }

        return preference.a() && !matchingContact
    }
}
