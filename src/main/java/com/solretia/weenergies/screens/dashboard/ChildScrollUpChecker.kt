/*
 * Reports whether the child can still scroll up (direction -1); a null child yields false, letting
 * the pull-to-refresh gesture begin.
 */
package com.solretia.weenergies.screens.dashboard

import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

object ChildScrollUpChecker : SwipeRefreshLayout.OnChildScrollUpCallback {
  override fun canChildScrollUp(
      swipeRefreshLayout: SwipeRefreshLayout, child: View?) = child?.canScrollVertically(-1) ?: false
}
