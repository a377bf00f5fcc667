/*
 * When invoked, emits unitResult on stepState.subject of the fragment's view model.
 */
package app.onboarding.account

import com.solretia.weenergies.screens.onboarding.addaccount.FirstLoginFragment
import app.base.unitResult

internal class ResetStepAction(private val fragment: FirstLoginFragment) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.stepState.subject.onNext(unitResult)
    }
}
