/*
 * Gives the outage notification fragment one bound control: the enable-notifications view gets a
 * listener whose a wraps the fragment in a NotificationResetAction and passes it to runAction.
 * That view is kept in a field so unbind can remove the listener.
 */
package com.solretia.weenergies.screens.outages;

import android.view.View;

import app.outage.report.NotificationResetAction;

import com.solretia.weenergies.base.BaseFragment_ViewBinding;
import com.wecenergygroup.wps.R;

import q.b.b;
import q.b.c;

public final class OutageNotificationFragment_ViewBinding extends BaseFragment_ViewBinding {
  public OutageNotificationFragment fragment;

  public View enableNotificationsButton;

  public OutageNotificationFragment_ViewBinding(final OutageNotificationFragment fragment, View source) {
    super(fragment, source);
    this.fragment = fragment;

    View view;
    view = c.c(source, R.id.enable_notifications_button, "method 'onEnableNotification'");
    enableNotificationsButton = view;
    view.setOnClickListener(new b() {
      @Override
      public void a(View v) {
        fragment.runAction(new NotificationResetAction(fragment));
      }
    });
  }

  @Override
  public void unbind() {
    if (fragment == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    fragment = null;

    // Removing the listener detaches the anonymous class, and the fragment it captured, from the
    // button.
    enableNotificationsButton.setOnClickListener(null);
    enableNotificationsButton = null;

    super.unbind();
  }
}
