/*
 * Reads the edit card's text and cleans it up for the screen's contact type. A valid value goes to
 * the view model's save, whose answer arrives later on resultEvents. An invalid value sends its
 * inline error straight onto that same stream, so the screen handles both outcomes the same way.
 */
package app.profile.contactmethod

import app.base.toErrorResult
import app.common.ResourceText
import app.common.hideKeyboard
import app.ui.model.ContactType
import app.util.ext.isValidEmail
import app.util.ext.isValidPhone
import com.solretia.weenergies.screens.settings.user.profile.EditContactMethodFragment
import com.wecenergygroup.wps.R

/**
 * The edit screen's save: a valid phone (its digits) or email (without spaces) replaces the saved
 * one; an invalid one shows its inline error.
 */
class SaveContactMethodAction(private val fragment: EditContactMethodFragment) : () -> Unit {
    override fun invoke() {
        fragment.hideKeyboard()
        val viewModel = fragment.viewModel
        val input = fragment.editCard.cardMessage?.toString().orEmpty()
        when (fragment.contactType) {
            ContactType.PHONE -> {
                // Only digits are kept, so "(414) 555-0100" is checked and saved as "4145550100".
                val phone = input.filter(Char::isDigit)
                if (isValidPhone(phone)) viewModel.save(phone)
                else viewModel.events.resultEvents.onNext(
                    e.f.a.c.a.I0(ResourceText(R.string.inline_error_invalid_number)).toErrorResult())
            }
            ContactType.EMAIL -> {
                // Every whitespace character is removed, including any inside the address, not
                // only at the ends.
                val email = input.filterNot { it.isWhitespace() }
                if (isValidEmail(email)) viewModel.save(email)
                else viewModel.events.resultEvents.onNext(
                    e.f.a.c.a.I0(ResourceText(R.string.inline_error_invalid_email)).toErrorResult())
            }
        }
    }
}
