package app.profile.contactmethod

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

}
