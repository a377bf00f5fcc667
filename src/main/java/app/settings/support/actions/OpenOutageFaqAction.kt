/*
 * Opens the FAQ link by calling openFaqLink on the support view model.
 */
package app.settings.support.actions

import com.solretia.weenergies.screens.settings.user.support.SupportActivity

class OpenOutageFaqAction(private val activity: SupportActivity) : () -> Unit {

    override fun invoke() {
        activity.viewModel.openFaqLink()
    }
}
