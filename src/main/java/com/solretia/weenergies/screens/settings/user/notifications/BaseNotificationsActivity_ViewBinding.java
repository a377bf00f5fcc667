/*
 * Binds the toolbar save button of a notifications activity. The view is stored as the activity's
 * saveButton, and a click queues a new ActivityResetAction built around the activity. unbind
 * releases the field and the listener.
 */
package com.solretia.weenergies.screens.settings.user.notifications;

import android.view.View;
import android.widget.Button;

import com.solretia.weenergies.base.BaseActivity_ViewBinding;
import com.wecenergygroup.wps.R;

import app.notifications.preferences.ActivityResetAction;

import q.b.b;
import q.b.c;

public class BaseNotificationsActivity_ViewBinding extends BaseActivity_ViewBinding {
  public BaseNotificationsActivity target;

  public View saveView;

  public BaseNotificationsActivity_ViewBinding(final BaseNotificationsActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view = c.c(source, R.id.toolbar_save, "field 'saveButton' and method 'onSaveInputClick'");
    // The save view is typed as a Button for the activity field but kept as a plain View in
    // saveView, which is all unbind needs to remove the listener.
    target.saveButton = c.b(view, R.id.toolbar_save, "field 'saveButton'", Button.class);
    saveView = view;
    view.setOnClickListener(new b() {
      @Override
      public void a(View v) {
        // The click only builds an action around the activity and hands it to queueAction; this
        // binding does no other work on save.
        target.queueAction(new ActivityResetAction(target));
      }
    });
  }

  @Override
  public void unbind() {
    BaseNotificationsActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    this.target = null;
    target.saveButton = null;

    saveView.setOnClickListener(null);
    saveView = null;
    super.unbind();
  }
}
