/*
 * Posts unitResult to the legal view model's linkEvents when it is invoked.
 */
package settings.legal

import com.solretia.weenergies.screens.settings.user.legal.LegalActivity
import app.base.unitResult

class LinkDismissAction(
    private val activity: LegalActivity
) : () -> Unit {
    override fun invoke() {
        activity.viewModel.events.linkEvents.onNext(unitResult)
    }
}
