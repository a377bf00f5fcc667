/*
 * Sets the toolbar field of a BaseActivity from the source view when constructed and clears it in
 * unbind. Subclass bindings bind their own views after this constructor runs and call this unbind
 * last.
 */
package com.solretia.weenergies.base;

import android.view.View;

import butterknife.Unbinder;

import com.solretia.weenergies.view.WecToolbar;
import com.wecenergygroup.wps.R;

import q.b.c;

/** <i>ButterKnife</i> view binding for {@link BaseActivity}. */
public class BaseActivity_ViewBinding implements Unbinder {

  public BaseActivity target;

  public BaseActivity_ViewBinding(BaseActivity target, View source) {
    this.target = target;
    int ignored = c.a_4;

    target.toolbar = c.b(source.findViewById(R.id.toolbar),
        R.id.toolbar, "field 'toolbar'", WecToolbar.class);
  }

  @Override public void unbind() {
    BaseActivity target = this.target;
    // A second unbind call finds target already null and throws, so the toolbar is released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
  }
}
