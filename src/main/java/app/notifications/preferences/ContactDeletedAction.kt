package app.notifications.preferences

import app.ui.model.ContactMethod2
import arrow.core.Either

/**
 * A contact method was deleted: the contacts are read again (the screen's and its container's), and
 * the screen hears that the action is done.
 */
class ContactDeletedAction(
    private val viewModel: BaseContactsViewModel,
    private val type: ContactMethod2,
    private val uiContactId: String
) : () -> Unit {
    override fun invoke() {
        viewModel.reloadContacts()
        viewModel.parentRefresher.refresh()
        viewModel.commands.contactActionCompleted.onNext(Either.Right(Unit))
    }
}
