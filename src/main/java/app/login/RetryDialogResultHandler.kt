/*
 * Handles the action chosen on the error dialog. It sets hasRequestedLogin, then clears the view
 * model's bindings and the activity's error.
 */
package app.login

import com.solretia.weenergies.screens.landing.FullScreenErrorDialogFragment
import com.solretia.weenergies.screens.landing.LandingActivity
import r.a.d0.Consumer

class RetryDialogResultHandler(private val activity: LandingActivity) : Consumer<FullScreenErrorDialogFragment.DialogAction> {
    override fun accept(action: FullScreenErrorDialogFragment.DialogAction) {

        // SHOW_ERROR_AGAIN clears hasRequestedLogin; every other action sets it to true.
        activity.viewModel.hasRequestedLogin = action != FullScreenErrorDialogFragment.DialogAction.SHOW_ERROR_AGAIN
        activity.viewModel.clearBindings()
        activity.clearError()
    }
}
