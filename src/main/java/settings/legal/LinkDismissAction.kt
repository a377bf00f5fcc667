package settings.legal

import app.base.UI_MODEL_UNIT_RESULT
import com.solretia.weenergies.screens.settings.user.legal.LegalActivity

class LinkDismissAction(
    private val activity: LegalActivity
) : () -> Unit {
    override fun invoke() {
        // Goes to linkEvents, a separate stream from the resultEvents used by link taps.
        activity.viewModel.events.linkEvents.onNext(UI_MODEL_UNIT_RESULT)
    }
}
