/*
 * Assigns the add-contact row's title from the platform id android.R.id.title. On unbind it only
 * drops the holder reference and leaves buttonText set.
 */
package com.solretia.weenergies.screens.settings.user.notifications;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import q.b.c;

/** Binds the "add a contact" row's title (UiContactsAdapter.UiAddContactViewHolder). */
public final class UiContactsAdapter$UiAddContactViewHolder_ViewBinding implements Unbinder {
  public UiContactsAdapter.UiAddContactViewHolder target;

  public UiContactsAdapter$UiAddContactViewHolder_ViewBinding(UiContactsAdapter.UiAddContactViewHolder target, View source) {
    this.target = target;

    target.buttonText = c.b(c.c(source, android.R.id.title, "field 'buttonText'"), android.R.id.title, "field 'buttonText'", TextView.class);
  }

  @Override
  public void unbind() {
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;
  }
}
