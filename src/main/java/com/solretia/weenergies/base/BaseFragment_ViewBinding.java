/*
 * Sets the toolbar field of a BaseFragment from the source view on construction and nulls it in
 * unbind, which subclasses call after releasing their own views.
 */
package com.solretia.weenergies.base;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.wecenergygroup.wps.R;

import q.b.c;

public class BaseFragment_ViewBinding implements Unbinder {

  public BaseFragment target;

  public BaseFragment_ViewBinding(BaseFragment target, View source) {
    this.target = target;
    int ignored = c.a_4;

    target.toolbar = c.b(source.findViewById(R.id.toolbar),
        R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override public void unbind() {
    BaseFragment target = this.target;
    // Throws on a repeated unbind, because the first call nulls target just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
  }
}
