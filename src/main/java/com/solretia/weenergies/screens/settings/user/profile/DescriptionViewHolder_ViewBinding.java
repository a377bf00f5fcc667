/*
 * Binds a description row's label and body text views onto its view holder, with no base binding
 * involved. unbind nulls both fields. It refuses a second call with an IllegalStateException,
 * since target is cleared on the first.
 */
package com.solretia.weenergies.screens.settings.user.profile;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wecenergygroup.wps.R;

public final class DescriptionViewHolder_ViewBinding implements Unbinder {
  public DescriptionViewHolder target;

  public DescriptionViewHolder_ViewBinding(DescriptionViewHolder target, View source) {
    this.target = target;

    // Both views are required; if one is missing, the bind stops with an error naming the field.
    target.labelView = Utils.castView(
        Utils.findRequiredView(source, R.id.edit_profile_description_label, "field 'labelView'"),
        R.id.edit_profile_description_label, "field 'labelView'", TextView.class);
    target.bodyView = Utils.castView(
        Utils.findRequiredView(source, R.id.edit_profile_description_body, "field 'bodyView'"),
        R.id.edit_profile_description_body, "field 'bodyView'", TextView.class);
  }

  @Override
  public void unbind() {
    DescriptionViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.labelView = null;
    target.bodyView = null;
  }
}
