/*
 * Handles a choice from the full-screen error dialog: SHOW_ERROR_AGAIN first sends the activity to
 * landing, then every action clears the activity's error.
 */
package app.base

import com.solretia.weenergies.base.BaseActivity
import com.solretia.weenergies.screens.landing.FullScreenErrorDialogFragment
import io.reactivex.functions.Consumer

class ActivityErrorConsumer(private val activity: BaseActivity) : Consumer<FullScreenErrorDialogFragment.DialogAction> {

  override fun accept(dialogAction: FullScreenErrorDialogFragment.DialogAction) {
    if (dialogAction === FullScreenErrorDialogFragment.DialogAction.SHOW_ERROR_AGAIN) {
      activity.openLanding()
    }
    activity.clearError()
  }
}
