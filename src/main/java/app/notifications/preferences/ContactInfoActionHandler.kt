/*
 * Turns a pick from a contact's action list into a dialog item on the view model's channel config.
 * invoke takes the index of the chosen action and the list, builds an edit result from the list's
 * contact, and emits it wrapped in Right. Both actions build the same item and differ only in the
 * subject that receives it.
 */
package app.notifications.preferences

import arrow.core.Either as Result
import app.ui.model.ConfirmationDialogItem
import app.ui.model.UiContactInfoActionList
import app.ui.model.UiEditEmailContactResult
import app.ui.model.UiEditPhoneContactResult
import app.ui.model.UiEmailContact
import app.ui.model.UiPhoneContact
import app.ui.model.UiVoiceContact

class ContactInfoActionHandler(
    private val receiver: BaseContactsViewModel
) : (Pair<Int, UiContactInfoActionList>) -> Unit {

    override operator fun invoke(actionResult: Pair<Int, UiContactInfoActionList>) {
        val index = actionResult.first
        val contactActionList = actionResult.second
        // The index selects from actions, so it must lie within that list's bounds.
        when (contactActionList.actions[index]) {
            ContactAction.EDIT -> {
                // Email contacts become email results, while phone and voice contacts both become
                // phone results, each keeping its contactId and label.
                val updatedContactInfo: ConfirmationDialogItem = when (contactActionList.contactInfo) {
                    is UiEmailContact -> UiEditEmailContactResult(
                        contactActionList.contactInfo.contactId,
                        contactActionList.contactInfo.label
                    )

                    is UiPhoneContact -> UiEditPhoneContactResult(
                        contactActionList.contactInfo.contactId,
                        contactActionList.contactInfo.label
                    )

                    is UiVoiceContact -> UiEditPhoneContactResult(
                        contactActionList.contactInfo.contactId,
                        contactActionList.contactInfo.label
                    )
                }

                // Edit results go to inputSubject as Right values, and no Left is sent from here.
                receiver.run { channelConfig.inputSubject }
                    .onNext(Result.Right(updatedContactInfo))
            }

            ContactAction.REMOVE -> {
                val updatedContactInfo: ConfirmationDialogItem = when (contactActionList.contactInfo) {
                    is UiEmailContact -> UiEditEmailContactResult(
                        contactActionList.contactInfo.contactId,
                        contactActionList.contactInfo.label
                    )

                    is UiPhoneContact -> UiEditPhoneContactResult(
                        contactActionList.contactInfo.contactId,
                        contactActionList.contactInfo.label
                    )

                    is UiVoiceContact -> UiEditPhoneContactResult(
                        contactActionList.contactInfo.contactId,
                        contactActionList.contactInfo.label
                    )
                }

                // Removal results go to contactsSubject instead, which is the only difference from
                // the edit branch.
                receiver.run { channelConfig.contactsSubject }
                    .onNext(Result.Right(updatedContactInfo))
            }
        }
    }
}
