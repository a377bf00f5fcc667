/*
 * Holds the state of an add-contact-method screen: the contact type being added, the data store
 * used to add it, the loading-spinner model, and two event channels. SubmitContactMethodAction
 * reads the type and the store, runs its requests under the spinner, and posts each outcome to
 * resultEvents, where the screen can pick it up.
 */
package app.profile.contactmethod

import app.account.domain.ContactMethodsDataStore
import app.base.BaseViewModel
import app.base.ErrorType
import app.base.PublisherDeferrer
import app.common.LatestValueProcessor
import app.common.LoadingSpinnerViewModel
import app.ui.model.ContactType

class ContactMethodViewModel(
    val contactType: ContactType,
    val contactMethodsDataStore: ContactMethodsDataStore,
    val loadingSpinnerViewModel: LoadingSpinnerViewModel
) : BaseViewModel<ContactMethodViewModel>() {

    val events = ContactEvents()

    class ContactEvents : PublisherDeferrer<ContactEvents>() {
        // Carries submit outcomes, which are either validation errors or data-store results.
        val resultEvents: LatestValueProcessor<p.b.a<ErrorType, Unit>> = LatestValueProcessor.create()

        // A separate channel for close outcomes, with the same result type as resultEvents.
        val closeEvents: LatestValueProcessor<p.b.a<ErrorType, Unit>> = LatestValueProcessor.create()
    }

}
