/*
 * Returns the first contact whose contactInfo is exactly "fcm|" plus the token, e.g. token abc
 * matches "fcm|abc". Returns null when none matches.
 */
package account.repository

import com.solretia.weenergies.models.ContactMethod

object FcmContactFinder : (String, List<ContactMethod>) -> ContactMethod? {
  override fun invoke(fcmToken: String, contacts: List<ContactMethod>): ContactMethod? {
    val contactInfo = "fcm|$fcmToken"
    return contacts.firstOrNull {
      it.contactInfo == contactInfo
    }
  }
}
