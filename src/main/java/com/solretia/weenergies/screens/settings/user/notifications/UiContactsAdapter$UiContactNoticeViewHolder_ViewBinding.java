/*
 * Fills the notice row holder's text field from the row's view when the binding is constructed,
 * and lets go of that holder when unbind is called.
 */
package com.solretia.weenergies.screens.settings.user.notifications;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import q.b.c;

/** Binds the notice row's text (UiContactsAdapter.UiContactNoticeViewHolder). */
public final class UiContactsAdapter$UiContactNoticeViewHolder_ViewBinding implements Unbinder {
  public UiContactsAdapter.UiContactNoticeViewHolder target;

  public UiContactsAdapter$UiContactNoticeViewHolder_ViewBinding(UiContactsAdapter.UiContactNoticeViewHolder target, View source) {
    this.target = target;

    target.text = c.b(c.c(source, android.R.id.title, "field 'text'"), android.R.id.title, "field 'text'", TextView.class);
  }

  @Override
  public void unbind() {
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once; the holder's text field keeps its view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;
  }
}
