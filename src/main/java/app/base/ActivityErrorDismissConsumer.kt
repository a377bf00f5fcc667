/*
 * Reacts to a full-screen error dialog action: only SHOW_ERROR_AGAIN opens the landing screen, and
 * clearError runs afterwards for every action, including that one.
 */
package app.base

import com.solretia.weenergies.base.BaseActivity
import com.solretia.weenergies.screens.landing.FullScreenErrorDialogFragment
import io.reactivex.functions.Consumer

class ActivityErrorDismissConsumer(private val activity: BaseActivity) : Consumer<FullScreenErrorDialogFragment.DialogAction> {

  override fun accept(dialogAction: FullScreenErrorDialogFragment.DialogAction) {
    if (dialogAction === FullScreenErrorDialogFragment.DialogAction.SHOW_ERROR_AGAIN) {
      activity.openLanding()
    }
    activity.clearError()
  }
}
