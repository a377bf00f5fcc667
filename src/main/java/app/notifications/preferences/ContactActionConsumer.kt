/*
 * Deletes a contact method named by a confirmation dialog item and hands the outcome to
 * ContactDeletedAction. accept reads the id, UI id and method type from the item, calls the data
 * store through the fragment's view model, and keeps the subscription in that view model's
 * disposables.
 */
package app.notifications.preferences

import app.ui.model.ConfirmationDialogItem
import app.ui.model.ContactMethod2
import app.ui.model.UiEditEmailContactResult
import app.ui.model.UiEditPhoneContactResult
import io.reactivex.rxkotlin.plusAssign
import com.solretia.weenergies.screens.settings.user.notifications.BaseNotificationTypeFragment
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.subscribeBy

class ContactActionConsumer(
    private val fragment: BaseNotificationTypeFragment, private val contactInfo: ConfirmationDialogItem
) : Consumer<Boolean> {

    override fun accept(confirmed: Boolean) {
        // The named arguments are written out of order, but destructuring follows the Triple's
        // positions: contactId, then uiContactId, then type.
        val (contactId, uiContactId, type) = when (contactInfo) {
            is UiEditEmailContactResult -> Triple(
                third = ContactMethod2.EMAIL,
                first = contactInfo.contactId.toInt(),
                second = contactInfo.uiContactId
            )

            is UiEditPhoneContactResult -> Triple(
                third = ContactMethod2.PHONE,
                first = contactInfo.contactId.toInt(),
                second = contactInfo.uiContactId
            )
        }

        fragment.viewModel.run {
            disposables += contactsDataStore.deleteContactMethod(contactId).ignoreElement()
                .subscribeBy(onComplete = ContactDeletedAction(this, type, uiContactId))
        }
    }
}
