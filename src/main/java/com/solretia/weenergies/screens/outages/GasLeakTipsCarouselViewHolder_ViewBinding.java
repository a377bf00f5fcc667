/*
 * Connects a gas-leak tips carousel holder to its title, the RecyclerView that lists the tips, and
 * a DotsView, then releases all three in unbind. The holder field is the only state. It is
 * non-null from construction until the first unbind.
 */
package com.solretia.weenergies.screens.outages;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.solretia.weenergies.view.DotsView;
import com.wecenergygroup.wps.R;

import q.b.c;

public final class GasLeakTipsCarouselViewHolder_ViewBinding implements Unbinder {
  public com.solretia.weenergies.screens.outages.GasLeakTipsCarouselViewHolder holder;

  public GasLeakTipsCarouselViewHolder_ViewBinding(com.solretia.weenergies.screens.outages.GasLeakTipsCarouselViewHolder holder, View source) {
    this.holder = holder;

    holder.title = c.b(c.c(source, R.id.tips_title, "field 'title'"), R.id.tips_title, "field 'title'", TextView.class);
    holder.tipsRecycler = c.b(c.c(source, R.id.tips_recycler, "field 'tipsRecycler'"), R.id.tips_recycler, "field 'tipsRecycler'", RecyclerView.class);
    // The DotsView is bound as a separate field, and nothing in this binding links it to the
    // recycler.
    holder.tipsDotIndicator = c.b(c.c(source, R.id.tips_dots, "field 'tipsDotIndicator'"), R.id.tips_dots, "field 'tipsDotIndicator'", DotsView.class);
  }

  @Override
  public void unbind() {
    com.solretia.weenergies.screens.outages.GasLeakTipsCarouselViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.title = null;
    holder.tipsRecycler = null;
    holder.tipsDotIndicator = null;
  }
}
