/*
 * Confirmation dialog asking whether to delete an email contact. It carries the contact id and the
 * UI contact id, uses dialog id 2, and shows the delete-email title and alert message.
 */
package app.ui.model

import app.common.ResourceText
import com.wecenergygroup.wps.R

data class UiEditEmailContactResult constructor(
    val contactId: String,
    val uiContactId: String
) : ConfirmationDialogItem(2) {

    private val deleteLabel =
            ResourceText(R.string.edit_profile_delete_email)

    private val deleteAlertLabel =
            ResourceText(R.string.edit_profile_delete_email_alert)

    override val message: ResourceText
        get() = deleteAlertLabel

    override val title: ResourceText
        get() = deleteLabel

}
