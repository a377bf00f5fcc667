/*
 * Runs the list lazily through a filter and then a stable sort, producing a new list and leaving
 * the input unchanged.
 */
package app.notifications.preferences

import com.solretia.weenergies.models.ContactMethod

/**
 * Keeps the contact methods that pass [ContactMethodFilter], with default ones first.
 */
object ContactMethodSorter : (List<ContactMethod>) -> List<ContactMethod> {

    override fun invoke(contactMethods: List<ContactMethod>): List<ContactMethod> {
        return contactMethods.asSequence().filter(ContactMethodFilter)
            .sortedWith(ContactMethodComparator()).toList()
    }

    /**
     * Compares negated isDefault flags because false sorts before true: default (false) against
     * non-default (true) gives -1, so the default comes first; equal flags give 0, and the stable
     * sort keeps their input order.
     */
    private class ContactMethodComparator : Comparator<ContactMethod> {
        override fun compare(contactMethod: ContactMethod, anotherContactMethod: ContactMethod): Int {
            return compareValues(
                contactMethod.isDefault.not(),
                anotherContactMethod.isDefault.not()
            )
        }
    }

    /**
     * Only email methods pass, so phone methods never reach the result.
     */
    private object ContactMethodFilter : (ContactMethod) -> Boolean {
        override fun invoke(contactMethod: ContactMethod): Boolean = contactMethod.isEmail

    }

}
