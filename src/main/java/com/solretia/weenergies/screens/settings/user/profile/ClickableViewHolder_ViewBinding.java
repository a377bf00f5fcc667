/*
 * Binds the four views of one clickable edit-profile row onto its view holder: a label, a detail
 * text, an arrow image and a label image. Unlike the fragment bindings, it implements Unbinder
 * directly, so there is no base binding to call before or after. Each lookup is required. The
 * quoted field name goes into the error raised when a view is missing or has the wrong type.
 */
package com.solretia.weenergies.screens.settings.user.profile;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wecenergygroup.wps.R;

public final class ClickableViewHolder_ViewBinding implements Unbinder {
  public ClickableViewHolder target;

  public ClickableViewHolder_ViewBinding(ClickableViewHolder target, View source) {
    this.target = target;

    target.labelView = Utils.castView(
        Utils.findRequiredView(source, R.id.edit_profile_clickable_label, "field 'labelView'"),
        R.id.edit_profile_clickable_label, "field 'labelView'", TextView.class);
    target.detailView = Utils.castView(
        Utils.findRequiredView(source, R.id.edit_profile_clickable_detail, "field 'detailView'"),
        R.id.edit_profile_clickable_detail, "field 'detailView'", TextView.class);
    target.arrowView = Utils.castView(
        Utils.findRequiredView(source, R.id.edit_profile_clickable_arrow, "field 'arrowView'"),
        R.id.edit_profile_clickable_arrow, "field 'arrowView'", ImageView.class);
    target.imgLabel = Utils.castView(
        Utils.findRequiredView(source, R.id.img_edit_profile_clickable_label, "field 'imgLabel'"),
        R.id.img_edit_profile_clickable_label, "field 'imgLabel'", ImageView.class);
  }

  @Override
  public void unbind() {
    ClickableViewHolder target = this.target;
    // Nulling this.target right after the check is what makes a second call hit the exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.labelView = null;
    target.detailView = null;
    target.arrowView = null;
    target.imgLabel = null;
  }
}
