/*
 * Assigns the decorator's loadingSpinnerFrame from the view that c.c returns for
 * loading_spinner_frame in source, and clears it in unbind.
 */
package com.solretia.weenergies.utils;

import android.view.View;

import butterknife.Unbinder;

import com.wecenergygroup.wps.R;

import q.b.c;

public final class LoadingSpinnerDecorator_ViewBinding implements Unbinder {
  public LoadingSpinnerDecorator target;

  public LoadingSpinnerDecorator_ViewBinding(LoadingSpinnerDecorator target, View source) {
    this.target = target;

    target.loadingSpinnerFrame = c.c(source, R.id.loading_spinner_frame, "field 'loadingSpinnerFrame'");
  }

  @Override
  public void unbind() {
    LoadingSpinnerDecorator target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadingSpinnerFrame = null;
  }
}
