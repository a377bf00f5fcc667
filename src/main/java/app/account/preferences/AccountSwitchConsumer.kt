/*
 * When a switch message arrives, chooses between switching the primary flag and showing the
 * message as a switch error, based on the view model's stored preference state.
 */
package app.account.preferences

import app.base.ErrorType
import app.common.ResourceText
import io.reactivex.functions.Consumer
import arrow.core.Either
import p.b.i
import p.b.value

class AccountSwitchConsumer(private val viewModel: AccountPreferencesViewModel, private val isPrimary: Boolean) : Consumer<p.b.a<ErrorType, ResourceText>> {

    override fun accept(message: p.b.a<ErrorType, ResourceText>) {
        viewModel.preferenceState.value?.let { state ->
            when (state) {
                is Either.Right -> {
                    // Only switch when the stored state differs from the current one by the primary flag alone
                    when (state.i) {
                        // For example, if the current state has isPrimary=false and this consumer
                        // holds true, the stored state must equal the current one with isPrimary
                        // set to true. A missing or failed stored state does nothing.
                        viewModel.currentPreferenceState.copy(isPrimary = isPrimary) -> viewModel.updatePrimary(isPrimary)
                        else -> viewModel.subjects.switchErrors.onNext(message)
                    }
                }
                is Either.Left -> Unit
            }
        }
    }
}
