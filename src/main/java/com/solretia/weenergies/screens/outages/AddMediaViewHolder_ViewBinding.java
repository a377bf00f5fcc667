/*
 * Attaches two ImageView references from a source view to an AddMediaViewHolder and later clears
 * them. The constructor fills the holder's fields, and unbind empties them so the holder stops
 * referring to those views.
 */
package com.solretia.weenergies.screens.outages;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.wecenergygroup.wps.R;

import q.b.c;

public final class AddMediaViewHolder_ViewBinding implements Unbinder {
  public com.solretia.weenergies.screens.outages.AddMediaViewHolder holder;

  public AddMediaViewHolder_ViewBinding(com.solretia.weenergies.screens.outages.AddMediaViewHolder holder, View source) {
    this.holder = holder;

    holder.mediaCard = c.b(c.c(source, R.id.media_card, "field 'mediaCard'"), R.id.media_card, "field 'mediaCard'", ImageView.class);
    holder.cornerIcon = c.b(c.c(source, R.id.media_corner_icon, "field 'cornerIcon'"), R.id.media_corner_icon, "field 'cornerIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    com.solretia.weenergies.screens.outages.AddMediaViewHolder holder = this.holder;
    // A second unbind finds holder already null and throws, so unbind may run only once per
    // binding.
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.mediaCard = null;
    holder.cornerIcon = null;
  }
}
