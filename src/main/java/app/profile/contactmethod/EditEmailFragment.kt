/*
 * Email version of the edit-contact-method screen. It passes the edit, title, delete and
 * delete-alert strings plus 1 and false to the base fragment, and reports EMAIL as its contact
 * type.
 */
package app.profile.contactmethod

import android.os.Bundle
import app.ui.model.ContactType
import com.solretia.weenergies.screens.settings.user.profile.EditContactMethodFragment
import com.wecenergygroup.wps.R

class EditEmailFragment : EditContactMethodFragment(
    R.string.edit_profile_edit_email,
    R.string.edit_profile_email_title,
    R.string.edit_profile_delete_email,
    R.string.edit_profile_delete_email,
    R.string.edit_profile_delete_email_alert,
    1,
    false
) {
    override val contactType: ContactType = ContactType.EMAIL

    /**
     * The id goes into the arguments Bundle under the key "id" instead of a field, because
     * fragment arguments survive recreation by the system.
     */
    companion object {
        /** The edit screen of the contact method [id]. */
        fun newInstance(id: Int) = EditEmailFragment().apply { arguments = Bundle().apply { putInt("id", id) } }
    }
}
