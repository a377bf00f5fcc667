/*
 * Binds a line item's title and value TextViews from source to cardTitleView and cardValueView,
 * and nulls both on unbind.
 */
package com.solretia.weenergies.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.wecenergygroup.wps.R;

import q.b.c;

public final class LineItemInputView_ViewBinding implements Unbinder {
  public LineItemInputView target;

  public LineItemInputView_ViewBinding(LineItemInputView target, View source) {
    this.target = target;

    // Both ids must be present in the layout bound here.
    target.cardTitleView = c.b(c.c(source, R.id.title, "field 'cardTitleView'"), R.id.title, "field 'cardTitleView'", TextView.class);
    // The value id is written with its full package name, which refers to the same R class
    // imported above.
    target.cardValueView = c.b(c.c(source, com.wecenergygroup.wps.R.id.value, "field 'cardValueView'"), com.wecenergygroup.wps.R.id.value, "field 'cardValueView'", TextView.class);
  }

  @Override
  public void unbind() {
    LineItemInputView target = this.target;
    // A second unbind throws, since the first left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardTitleView = null;
    target.cardValueView = null;
  }
}
