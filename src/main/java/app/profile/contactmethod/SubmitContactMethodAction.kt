/*
 * Handles the submit action on an AddContactMethodFragment. It hides the keyboard, cleans up the
 * typed text according to the view model's contact type, and validates it. A valid value is sent
 * to the contacts data store under the loading spinner, and the result ends up on resultEvents. An
 * invalid value gets an inline error posted straight to resultEvents and never reaches the store.
 * Each subscription is added to the view model's disposables so it can be disposed together with
 * the view model.
 */
package app.profile.contactmethod

import app.common.ResourceText
import app.common.hideKeyboard
import app.ui.model.ContactType
import app.util.ext.asSingleResult
import app.util.ext.isValidEmail
import app.util.ext.isValidPhone
import io.reactivex.rxkotlin.plusAssign
import app.analytics.withLoading
import com.solretia.weenergies.models.ContactMethodType
import com.solretia.weenergies.screens.settings.user.profile.AddContactMethodFragment
import com.wecenergygroup.wps.R
import io.reactivex.rxkotlin.subscribeBy
import app.base.toErrorResult

class SubmitContactMethodAction(
    private val fragment: AddContactMethodFragment
) : () -> Unit {
    override fun invoke() {
        fragment.hideKeyboard()
        val viewModel = fragment.contactMethodViewModel
        // Reads the text in the input card at the moment of submit, converted to a plain String.
        val inputValue = fragment.addContactMethodCard.inputValue.toString()

        when (viewModel.contactType) {
            ContactType.PHONE -> {
                // Keeps only the digits, so "(414) 555-0100" becomes "4145550100" before it is
                // validated and saved.
                val phone = inputValue.filter(Char::isDigit)
                if (isValidPhone(phone)) {
                    // Phone results pass through EmptyResultMapper and then InvalidNumberRelay,
                    // which shows the invalid-number message for any error the store returns.
                    viewModel.disposables += viewModel.contactMethodsDataStore
                        .addContact(phone, ContactMethodType.CELLPHONE.stringValue, false)
                        .map(EmptyResultMapper)
                        .asSingleResult()
                        .withLoading(viewModel.loadingSpinnerViewModel)
                        .subscribeBy(onSuccess = InvalidNumberRelay(viewModel))
                } else {
                    // If validation fails, no request is made and the invalid-number error is
                    // posted directly.
                    viewModel.events.resultEvents.onNext(
                        e.f.a.c.a.I0(ResourceText(R.string.inline_error_invalid_number)).toErrorResult()
                    )
                }
            }
            ContactType.EMAIL -> {
                val email = inputValue.filterNot { it.isWhitespace() }
                if (isValidEmail(email)) {
                    // Email results pass through SuccessResultMapper and are forwarded unchanged
                    // by ContactResultForwarder, so store errors keep their own error type.
                    viewModel.disposables += viewModel.contactMethodsDataStore
                        .addContact(email, ContactMethodType.EMAIL.stringValue, false)
                        .map(SuccessResultMapper)
                        .asSingleResult()
                        .withLoading(viewModel.loadingSpinnerViewModel)
                        .subscribeBy(onSuccess = ContactResultForwarder(viewModel))
                } else {
                    // If validation fails, no request is made and the invalid-email error is
                    // posted directly.
                    viewModel.events.resultEvents.onNext(
                        e.f.a.c.a.I0(ResourceText(R.string.inline_error_invalid_email)).toErrorResult()
                    )
                }
            }
        }
    }
}
