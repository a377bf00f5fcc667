/*
 * Binds the edit-profile fragment's single list view on top of the base binding and clears it on
 * unbind. The lookup is required, so a layout without this list, or with a view of another type,
 * fails the bind right away. A second unbind throws.
 */
package com.solretia.weenergies.screens.settings.user.profile;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.solretia.weenergies.base.BaseFragment_ViewBinding;
import com.wecenergygroup.wps.R;

public final class EditProfileFragment_ViewBinding extends BaseFragment_ViewBinding {
  public EditProfileFragment target;

  public EditProfileFragment_ViewBinding(EditProfileFragment target, View source) {
    super(target, source);

    this.target = target;

    target.recyclerView = Utils.castView(
        Utils.findRequiredView(source, R.id.edit_profile_list, "field 'recyclerView'"),
        R.id.edit_profile_list, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    EditProfileFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    super.unbind();
  }
}
