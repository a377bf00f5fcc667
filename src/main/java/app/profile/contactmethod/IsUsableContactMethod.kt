package app.profile.contactmethod

import com.solretia.weenergies.models.ContactMethod

/**
* Usable CMs must be phone number or email.
*/
internal object IsUsableContactMethod : (ContactMethod) -> Boolean {
    /**
     * Either flag is enough; a method with both set also passes.
     */
    override fun invoke(contactMethod: ContactMethod): Boolean =
        contactMethod.isPhone || contactMethod.isEmail
}
