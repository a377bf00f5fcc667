/*
 * Calls releaseResources once the superclass has torn down the view; the default body does
 * nothing.
 */
package app.base

import e.f.a.c.h.d

abstract class CleanupBottomSheetFragment : d() {

  override fun onDestroyView() {
    super.onDestroyView()
    releaseResources()
  }

  open fun releaseResources() {

  }
}
