/*
 * Sets up the shared add-contact-method screen for phones with the add-phone and phone title
 * strings, the phone-number notice string, and the PHONE contact type.
 */
package app.profile.contactmethod

import app.ui.model.ContactType
import com.solretia.weenergies.screens.settings.user.profile.AddContactMethodFragment
import com.wecenergygroup.wps.R

class AddPhoneFragment: AddContactMethodFragment(
    R.string.edit_profile_add_phone,
    R.string.edit_profile_phone_title,
    R.string.notifications_phone_numbers_notice_no_max,
    3,
    ContactType.PHONE
)
