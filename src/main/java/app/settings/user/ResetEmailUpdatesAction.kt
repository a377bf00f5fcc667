/*
 * When invoked, pushes a unit success result into the view model's email update stream.
 */
package app.settings.user

import app.base.UiModelResults
import com.solretia.weenergies.screens.settings.user.UserSettingsFragment

internal class ResetEmailUpdatesAction(
    private val fragment: UserSettingsFragment
) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.subjects.emailUpdates.onNext(UiModelResults.unitResult)
    }
}
