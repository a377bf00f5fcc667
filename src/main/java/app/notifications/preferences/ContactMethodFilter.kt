/*
 * Keeps only the contact methods that allow SMS or are phones; an empty list yields an empty list.
 */
package app.notifications.preferences

import com.solretia.weenergies.models.ContactMethod

object ContactMethodFilter : (List<ContactMethod>) -> List<ContactMethod> {
    override fun invoke(it: List<ContactMethod>) =
        it.filter { it.isSmsAllowed || it.isPhone }
}
