package app.onboarding.account

import app.base.unitResult
import app.client.core.screens.onboarding.account.AccountSetupViewModel
import io.reactivex.functions.Consumer

/** A switch of the form's mode clears the errors of the last submit. */
class AccountModeToggle<T>(private val viewModel: AccountSetupViewModel) : Consumer<T> {
    override fun accept(mode: T) {
        viewModel.uiEvents.submitResult.onNext(unitResult)
    }
}
