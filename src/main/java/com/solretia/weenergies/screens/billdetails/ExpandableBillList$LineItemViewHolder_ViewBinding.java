/*
 * Fills the name and value text fields of a bill breakdown line item from its view and clears them
 * on unbind, in the same way as the card header's binding but with only two fields.
 */
package com.solretia.weenergies.screens.billdetails;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.wecenergygroup.wps.R;

import q.b.c;

/**
 * Binds a bill breakdown line item's views (ExpandableBillList.LineItemViewHolder, bound with ButterKnife, which looks this class up by the holder's class name).
 */
public final class ExpandableBillList$LineItemViewHolder_ViewBinding implements Unbinder {
  public ExpandableBillList.LineItemViewHolder target;

  /**
   * target is kept so that unbind reaches this holder.
   */
  public ExpandableBillList$LineItemViewHolder_ViewBinding(final ExpandableBillList.LineItemViewHolder target, View source) {
    this.target = target;

    // Both fields ask for TextView, and the id and field name appear twice in each call.
    target.nameTextView = c.b(c.c(source, R.id.name, "field 'nameTextView'"), R.id.name, "field 'nameTextView'", TextView.class);
    target.valueTextView = c.b(c.c(source, R.id.value, "field 'valueTextView'"), R.id.value, "field 'valueTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    ExpandableBillList.LineItemViewHolder target = this.target;
    // Calling unbind a second time throws, because target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's hold on the item's views.
    target.nameTextView = null;
    target.valueTextView = null;
  }
}
