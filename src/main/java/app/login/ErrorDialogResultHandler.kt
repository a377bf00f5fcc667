/*
 * Handles the action chosen on the full-screen error dialog. It sets the view model's pending
 * flags, clears the view model's bindings, and then clears the activity's error.
 */
package app.login

import com.solretia.weenergies.screens.landing.FullScreenErrorDialogFragment
import com.solretia.weenergies.screens.landing.LandingActivity
import r.a.d0.Consumer

class ErrorDialogResultHandler(private val activity: LandingActivity) : Consumer<FullScreenErrorDialogFragment.DialogAction> {
    override fun accept(action: FullScreenErrorDialogFragment.DialogAction) {

        // CANCELED sets pendingLogin and clears pendingRegistration. Any other action does the
        // reverse, so exactly one of the two flags is true afterwards.
        activity.viewModel.pendingRegistration = action != FullScreenErrorDialogFragment.DialogAction.CANCELED
        activity.viewModel.pendingLogin = action == FullScreenErrorDialogFragment.DialogAction.CANCELED
        activity.viewModel.clearBindings()
        activity.clearError()
    }
}
