/*
 * Passes an operation result unchanged into the view model's resultEvents, so anything watching
 * that channel receives it.
 */
package app.profile.contactmethod

import app.base.ErrorType

class ContactResultForwarder(
    private val viewModel: ContactMethodViewModel
) : (p.b.a<ErrorType, Unit>) -> Unit {
    override fun invoke(result: p.b.a<ErrorType, Unit>) {
        viewModel.events.resultEvents.onNext(result)
    }
}
