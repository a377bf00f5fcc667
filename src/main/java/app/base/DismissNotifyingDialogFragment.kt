/*
 * Forwards dialog dismissal to the host activity when it implements OnDismissListener, and calls
 * releaseResources after the view is torn down.
 */
package app.base

import android.content.DialogInterface
import o.n.b.c

abstract class DismissNotifyingDialogFragment : c() {

  override fun onDismiss(dialog: DialogInterface) {
    super.onDismiss(dialog)
    val activity = getActivity()
    // A null activity or one that is not a listener is skipped.
    if (activity is DialogInterface.OnDismissListener) {
      (activity as DialogInterface.OnDismissListener).onDismiss(dialog)
    }
  }

  override fun onDestroyView() {
    super.onDestroyView()
    releaseResources()
  }

  open fun releaseResources() {

  }
}
