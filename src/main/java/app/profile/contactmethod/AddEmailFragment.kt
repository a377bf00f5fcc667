/*
 * Sets up the shared add-contact-method screen for email with the add-email and email title
 * strings, no notice string, and the EMAIL contact type.
 */
package app.profile.contactmethod

import app.ui.model.ContactType
import com.solretia.weenergies.screens.settings.user.profile.AddContactMethodFragment
import com.wecenergygroup.wps.R

class AddEmailFragment : AddContactMethodFragment(
    R.string.edit_profile_add_email,
    R.string.edit_profile_email_title,
    null,
    32,
    ContactType.EMAIL
)
