package com.solretia.weenergies.screens.settings.user.notifications;

import android.view.View;
import android.widget.CompoundButton;

import butterknife.Unbinder;

import com.wecenergygroup.wps.R;

import q.b.c;

/**
 * Binds a contact row's views (UiContactsAdapter.UiContactInfoViewHolder, bound by BaseViewHolder
 * with ButterKnife, which looks this class up by the holder's class name).
 */
public final class UiContactsAdapter$UiContactInfoViewHolder_ViewBinding implements Unbinder {
  public UiContactsAdapter.UiContactInfoViewHolder target;

  public UiContactsAdapter$UiContactInfoViewHolder_ViewBinding(UiContactsAdapter.UiContactInfoViewHolder target, View source) {
    this.target = target;

    target.buttonText = c.b(c.c(source, R.id.contact_selected_checkbox, "field 'buttonText'"), R.id.contact_selected_checkbox, "field 'buttonText'", CompoundButton.class);
    target.optionButton = c.c(source, R.id.contact_option_button, "field 'optionButton'");
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;
  }
}
