/*
 * When invoked, pushes a unit success result into the view model's delete request stream.
 */
package app.settings.user

import app.base.UiModelResults
import com.solretia.weenergies.screens.settings.user.UserSettingsFragment

internal class ResetDeleteRequestsAction(
    private val fragment: UserSettingsFragment
) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.subjects.deleteRequests.onNext(UiModelResults.unitResult)
    }
}
