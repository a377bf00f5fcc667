/*
 * Phone version of the edit-contact-method screen. It passes the edit, title, delete,
 * delete-mobile and delete-alert strings plus 2 and true to the base fragment, and reports PHONE
 * as its contact type.
 */
package app.profile.contactmethod

import android.os.Bundle
import app.ui.model.ContactType
import com.solretia.weenergies.screens.settings.user.profile.EditContactMethodFragment
import com.wecenergygroup.wps.R

class EditPhoneFragment : EditContactMethodFragment(
    R.string.edit_profile_edit_phone,
    R.string.edit_profile_phone_title,
    R.string.edit_profile_delete_phone,
    R.string.edit_profile_delete_mobile,
    R.string.edit_profile_delete_phone_alert,
    2,
    true
) {
    override val contactType: ContactType = ContactType.PHONE


    /**
     * The id goes into the arguments Bundle under the key "id" instead of a field, because
     * fragment arguments survive recreation by the system.
     */
    companion object {
        /** The edit screen of the contact method [id]. */
        fun newInstance(id: Int) = EditPhoneFragment().apply { arguments = Bundle().apply { putInt("id", id) } }
    }
}
