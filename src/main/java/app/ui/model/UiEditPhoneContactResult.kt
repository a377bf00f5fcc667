/*
 * Confirmation dialog asking whether to delete a phone contact. It carries the contact id and the
 * UI contact id, uses dialog id 1, and shows the delete-phone title and alert message.
 */
package app.ui.model

import app.common.ResourceText
import com.wecenergygroup.wps.R

data class UiEditPhoneContactResult constructor(
    val contactId: String,
    val uiContactId: String
) : ConfirmationDialogItem(1) {

    private val deleteLabel =
            ResourceText(R.string.edit_profile_delete_phone)

    private val deleteAlertLabel =
            ResourceText(R.string.edit_profile_delete_phone_alert)

    override val message: ResourceText
        get() = deleteAlertLabel

    override val title: ResourceText
        get() = deleteLabel

}
