/*
 * Reacts to a contact-removal result: when it is an Either.Right, it reports an analytics event
 * chosen by contact type, removes the contact with uiContactId from the email or SMS list, and
 * clears disposables5. Whatever the outcome, the result is then submitted to channelConfig's
 * resultSubject, so failures reach its observers too.
 */
package app.notifications.preferences

import app.account.domain.DataError
import app.base.submitResult
import app.ui.model.ContactMethod2
import p.b.a
import arrow.core.Either

/**
 * Handles the result of removing a contact: on success the contact is dropped from the matching contact list.
 */
class ContactRemovalResultHandler(
    private val viewModel: BaseContactsViewModel,
    private val type: ContactMethod2,
    private val uiContactId: String
) : (a<DataError, Unit>) -> Unit {

    override fun invoke(result: a<DataError, Unit>) {
        if (result is Either.Right) {
            when (type) {
                ContactMethod2.EMAIL -> viewModel.analyticsReporter.showStatus()
                ContactMethod2.PHONE -> viewModel.analyticsReporter.hideTabs()
            }

            // The getter picks the email or SMS processor by type and pairs it with Unit; the
            // transform keeps every contact whose id differs from uiContactId and sets
            // changedByUser to true.
            viewModel.updateContactList(
                contactListGetter = {
                    val processor = when (type) {
                        ContactMethod2.EMAIL -> viewModel.emailContactsProcessor
                        ContactMethod2.PHONE -> viewModel.smsContactsProcessor
                    }
                    processor to Unit
                }
            ) { contactList, _ ->
                contactList.copy(
                    contacts = contactList.contacts.filterNot { it.id == uiContactId },
                    changedByUser = true
                )
            }

            viewModel.disposables5.clear()
        }
        viewModel.channelConfig.resultSubject.submitResult(result)
    }
}
