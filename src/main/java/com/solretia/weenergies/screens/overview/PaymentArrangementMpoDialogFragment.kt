/*
 * Dialog fragment that sizes itself to the screen width less a margin and reports its closing
 * through a Maybe. A caller subscribes to valueMaybe, which stores that subscription's emitter in
 * resultEmitter. Dismissing the dialog completes that emitter, so the subscriber's Maybe ends
 * without a value.
 */
package com.solretia.weenergies.screens.overview

import android.content.DialogInterface
import android.view.WindowManager
import app.base.ViewModelDialogFragment
import com.wecenergygroup.wps.R
import io.reactivex.Maybe
import io.reactivex.MaybeEmitter
import org.kodein.di.generic.instance

class PaymentArrangementMpoDialogFragment : ViewModelDialogFragment() {
  override val layoutId = R.layout.payment_arrangement_mpo_dialog_fragment
  override val viewModel: OverviewDisconnectionsDialogViewModel by kodein.instance()
  override fun releaseViews() {
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }

  override fun onStart() {
    super.onStart()
    dialog?.let { dialog ->
      val displayMetrics = resources.displayMetrics
      // Screen width minus a 32dp horizontal margin
      val width = displayMetrics.widthPixels - (32 * displayMetrics.density).toInt()
      // For example, 1080px wide at density 3 gives 1080 - 96 = 984px, and the height wraps the
      // content.
      dialog.window!!.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT)
    }
  }

  override fun onDismiss(dialog: DialogInterface) {
    // The safe call skips completion when nobody has subscribed.
    resultEmitter?.onComplete()
    super.onDismiss(dialog)
  }

  /**
   * Stays null until valueMaybe is subscribed.
   */
  @JvmField var resultEmitter: MaybeEmitter<Boolean>? = null
  /**
   * Maybe.create runs once per subscription, so resultEmitter holds only the latest subscriber's
   * emitter.
   */
  val valueMaybe: Maybe<Boolean> = Maybe.create { emitter ->
    resultEmitter = emitter
  }
}
