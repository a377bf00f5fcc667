package com.solretia.weenergies.screens.billdetails;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;

import com.wecenergygroup.wps.R;

import q.b.c;

/**
 * Binds the automatic payment card's cancel button (ExpandableBillList.ButtonViewHolder, bound with ButterKnife, which looks this class up by the holder's class name).
 */
public final class ExpandableBillList$ButtonViewHolder_ViewBinding implements Unbinder {
  public ExpandableBillList.ButtonViewHolder target;

  public ExpandableBillList$ButtonViewHolder_ViewBinding(final ExpandableBillList.ButtonViewHolder target, View source) {
    this.target = target;

    target.button = c.b(c.c(source, R.id.bill_breakdown_button_item, "field 'button'"), R.id.bill_breakdown_button_item, "field 'button'", Button.class);
  }

  @Override
  public void unbind() {
    ExpandableBillList.ButtonViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.button = null;
  }
}
