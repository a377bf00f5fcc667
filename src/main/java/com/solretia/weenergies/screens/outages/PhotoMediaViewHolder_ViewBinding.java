/*
 * Assigns a PhotoMediaViewHolder's three ImageView fields (media card, corner icon, camera icon)
 * from its item view by resource id, and clears them again in unbind. Unlike the fragment bindings
 * it implements butterknife's Unbinder directly, so there is no superclass step and no click
 * handling.
 */
package com.solretia.weenergies.screens.outages;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.wecenergygroup.wps.R;

import q.b.c;

public final class PhotoMediaViewHolder_ViewBinding
  implements Unbinder {
  public PhotoMediaViewHolder target;

  public PhotoMediaViewHolder_ViewBinding(PhotoMediaViewHolder holder, View source) {
    this.target = holder;
    holder.mediaCard = c.b(c.c(source, R.id.media_card, "field 'mediaCard'"), R.id.media_card, "field 'mediaCard'", ImageView.class);
    holder.cornerIcon = c.b(c.c(source, R.id.media_corner_icon, "field 'cornerIcon'"), R.id.media_corner_icon, "field 'cornerIcon'", ImageView.class);
    holder.cameraIcon = c.b(c.c(source, R.id.media_camera_icon, "field 'cameraIcon'"), R.id.media_camera_icon, "field 'cameraIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    PhotoMediaViewHolder holder = this.target;
    // A second unbind throws here rather than doing nothing, because the first one nulled target.
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;
    holder.mediaCard = null;
    holder.cornerIcon = null;
    holder.cameraIcon = null;
  }
}
