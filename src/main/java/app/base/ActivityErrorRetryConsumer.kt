/*
 * Consumes full-screen error dialog actions: SHOW_ERROR_AGAIN navigates to landing before the
 * error is cleared, while any other action only clears the error on the activity.
 */
package app.base

import com.solretia.weenergies.base.BaseActivity
import com.solretia.weenergies.screens.landing.FullScreenErrorDialogFragment
import io.reactivex.functions.Consumer

class ActivityErrorRetryConsumer(private val activity: BaseActivity) : Consumer<FullScreenErrorDialogFragment.DialogAction> {

  override fun accept(dialogAction: FullScreenErrorDialogFragment.DialogAction) {
    if (dialogAction === FullScreenErrorDialogFragment.DialogAction.SHOW_ERROR_AGAIN) {
      activity.openLanding()
    }
    activity.clearError()
  }
}
