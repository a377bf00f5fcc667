/*
 * Fills a bill breakdown total's divider, name, value and tooltip fields from its view and clears
 * all four on unbind, so the total differs from a line item by its divider and tooltip.
 */
package com.solretia.weenergies.screens.billdetails;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.wecenergygroup.wps.R;

import q.b.c;

/**
 * Binds a bill breakdown total's views (ExpandableBillList.TotalViewHolder, bound with ButterKnife, which looks this class up by the holder's class name).
 */
public final class ExpandableBillList$TotalViewHolder_ViewBinding implements Unbinder {
  public ExpandableBillList.TotalViewHolder target;

  public ExpandableBillList$TotalViewHolder_ViewBinding(final ExpandableBillList.TotalViewHolder target, View source) {
    this.target = target;

    // groupDivider is taken as a plain View, and no class is named in the call.
    target.groupDivider = c.c(source, R.id.group_item_divider, "field 'groupDivider'");
    target.nameTextView = c.b(c.c(source, R.id.name, "field 'nameTextView'"), R.id.name, "field 'nameTextView'", TextView.class);
    target.valueTextView = c.b(c.c(source, R.id.value, "field 'valueTextView'"), R.id.value, "field 'valueTextView'", TextView.class);
    // tooltipView is also a plain View, unlike the two TextView fields above it.
    target.tooltipView = c.c(source, R.id.field_tooltip, "field 'tooltipView'");
  }

  @Override
  public void unbind() {
    ExpandableBillList.TotalViewHolder target = this.target;
    // An unbind after the bindings have been cleared throws instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are cleared after target is dropped, so neither this binding nor the holder keeps
    // the item's views.
    target.groupDivider = null;
    target.nameTextView = null;
    target.valueTextView = null;
    target.tooltipView = null;
  }
}
