/*
 * Handles the result of an account settings update in two passes. The first pass sends any failure
 * to the errors subject, and the second turns a success into a nickname or primary-account
 * notification.
 */
package app.account.preferences

import app.account.domain.DataError
import app.account.domain.dataModelSuccess
import app.base.unitResult
import arrow.core.Either
import p.b.i

class AccountSettingsChangeHandler(private val viewModel: AccountPreferencesViewModel) : (p.b.a<DataError, Boolean>) -> Unit {

    override fun invoke(result: p.b.a<DataError, Boolean>) {
        when (result) {
            is Either.Right -> Unit
            is Either.Left -> {
                viewModel.subjects.errors.onNext(unitResult)
            }
        }
        // A success is routed by the view model's base key. For "nickname" the flag is not
        // checked; otherwise true emits primaryUpdated, and false clears the modified flag and
        // emits an error.
        when (result) {
            is Either.Right -> result.i.let { updateState ->
                when (viewModel.baseKey) {
                    "nickname" -> viewModel.subjects.nicknameUpdated.onNext(unitResult)
                    else -> when {
                        updateState -> viewModel.subjects.primaryUpdated.onNext(unitResult)
                        else -> {
                            viewModel.accountSelectorChangeTracker.modifiedSubject.onNext(false.dataModelSuccess)
                            viewModel.subjects.errors.onNext(unitResult)
                        }
                    }
                }
            }
            is Either.Left -> Unit
        }
    }
}
