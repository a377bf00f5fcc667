/*
 * Fills the toolbar field of a BaseLayoutDialogFragment from the given source view on construction
 * and clears it again in unbind.
 */
package com.solretia.weenergies.base;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.wecenergygroup.wps.R;

import q.b.c;

public class BaseLayoutDialogFragment_ViewBinding implements Unbinder {

  public BaseLayoutDialogFragment target;

  public BaseLayoutDialogFragment_ViewBinding(
      BaseLayoutDialogFragment target, View source) {
    this.target = target;
    int ignored = c.a_4;

    target.toolbar = c.b(source.findViewById(R.id.toolbar),
        R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override public void unbind() {
    BaseLayoutDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target here makes any later unbind call fail the check above rather than touch the
    // dialog again.
    this.target = null;

    target.toolbar = null;
  }
}
