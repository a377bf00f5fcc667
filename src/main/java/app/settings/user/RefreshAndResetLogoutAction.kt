/*
 * Records the logout view with analytics first, then emits a unit result on the logout request
 * stream.
 */
package app.settings.user

import app.base.UiModelResults
import com.solretia.weenergies.screens.settings.user.UserSettingsFragment

internal class RefreshAndResetLogoutAction(
    private val fragment: UserSettingsFragment
) : () -> Unit {
    override fun invoke() {
        val viewModel = fragment.viewModel
        viewModel.analyticsReporter.showLogout()
        viewModel.subjects.logoutRequests.onNext(UiModelResults.unitResult)
    }
}
