/*
 * When invoked, pushes a unit success result into the view model's notification update stream.
 */
package app.settings.user

import app.base.UiModelResults
import com.solretia.weenergies.screens.settings.user.UserSettingsFragment

internal class ResetNotificationUpdatesAction(
    private val fragment: UserSettingsFragment
) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.subjects.notificationUpdates.onNext(UiModelResults.unitResult)
    }
}
