/*
 * Links an outage hazard holder to its card image, check-mark image, name text and icon image, and
 * drops all four in unbind. The constructor stores the holder first so unbind can find it. unbind
 * throws if it is called a second time.
 */
package com.solretia.weenergies.screens.outages;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.wecenergygroup.wps.R;

import q.b.c;

public final class OutageHazardViewHolder_ViewBinding implements Unbinder {
  public com.solretia.weenergies.screens.outages.OutageHazardViewHolder holder;

  public OutageHazardViewHolder_ViewBinding(com.solretia.weenergies.screens.outages.OutageHazardViewHolder holder, View source) {
    this.holder = holder;

    // Three of the four fields are bound as ImageView; only hazardName is bound as a TextView.
    holder.hazardCard = c.b(c.c(source, R.id.hazard_card, "field 'hazardCard'"), R.id.hazard_card, "field 'hazardCard'", ImageView.class);
    holder.hazardCheck = c.b(c.c(source, R.id.hazard_check_mark, "field 'hazardCheck'"), R.id.hazard_check_mark, "field 'hazardCheck'", ImageView.class);
    holder.hazardName = c.b(c.c(source, R.id.hazard_name, "field 'hazardName'"), R.id.hazard_name, "field 'hazardName'", TextView.class);
    holder.hazardIcon = c.b(c.c(source, R.id.hazard_icon, "field 'hazardIcon'"), R.id.hazard_icon, "field 'hazardIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    com.solretia.weenergies.screens.outages.OutageHazardViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing holder first marks the binding as spent before the fields are emptied.
    this.holder = null;

    holder.hazardCard = null;
    holder.hazardCheck = null;
    holder.hazardName = null;
    holder.hazardIcon = null;
  }
}
