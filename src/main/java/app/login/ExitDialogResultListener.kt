/*
 * Reacts to the error dialog's chosen action. It updates pendingLogin, clears the view model's
 * bindings, and then clears the activity's error.
 */
package app.login

import com.solretia.weenergies.screens.landing.FullScreenErrorDialogFragment
import com.solretia.weenergies.screens.landing.LandingActivity
import r.a.d0.Consumer

class ExitDialogResultListener(private val activity: LandingActivity) : Consumer<FullScreenErrorDialogFragment.DialogAction> {
    override fun accept(action: FullScreenErrorDialogFragment.DialogAction) {

        // pendingLogin becomes true for EXIT and false for any other action.
        activity.viewModel.pendingLogin = action == FullScreenErrorDialogFragment.DialogAction.EXIT
        activity.viewModel.clearBindings()
        activity.clearError()
    }
}
