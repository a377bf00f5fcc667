/*
 * Ties a bottom sheet dialog's buttonList RecyclerView to the platform id android.R.id.list rather
 * than an app resource id, and drops the reference again on unbind.
 */
package com.solretia.weenergies.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import q.b.c;

public final class ActionListBottomSheetDialogFragment_ViewBinding implements Unbinder {
  public ActionListBottomSheetDialogFragment target;

  public ActionListBottomSheetDialogFragment_ViewBinding(ActionListBottomSheetDialogFragment target, View source) {
    this.target = target;

    target.buttonList = c.b(c.c(source, android.R.id.list, "field 'buttonList'"), android.R.id.list, "field 'buttonList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ActionListBottomSheetDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the list reference is cleared, because this binding sets no adapter or listener that
    // would need undoing.
    target.buttonList = null;
  }
}
