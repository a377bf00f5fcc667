/*
 * Handles the action chosen on the error dialog. It sets pendingLogin, then clears the view
 * model's bindings and after that the activity's error.
 */
package app.login

import com.solretia.weenergies.screens.landing.FullScreenErrorDialogFragment
import com.solretia.weenergies.screens.landing.LandingActivity
import r.a.d0.Consumer

class ExitDialogResultHandler(private val activity: LandingActivity) : Consumer<FullScreenErrorDialogFragment.DialogAction> {
    override fun accept(action: FullScreenErrorDialogFragment.DialogAction) {

        // Only EXIT sets pendingLogin to true; every other action resets it to false.
        activity.viewModel.pendingLogin = action == FullScreenErrorDialogFragment.DialogAction.EXIT
        activity.viewModel.clearBindings()
        activity.clearError()
    }
}
