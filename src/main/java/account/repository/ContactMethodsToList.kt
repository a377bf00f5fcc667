/*
 * Gives the contained contact method list, or an empty list when it is null.
 */
package account.repository

import com.solretia.weenergies.models.ContactMethod
import com.solretia.weenergies.models.ContactMethods

object ContactMethodsToList : (ContactMethods) -> List<ContactMethod> by { it.contactMethods.orEmpty() }
