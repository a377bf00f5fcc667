/*
 * Binds a permissions dialog on top of the base dialog binding. Title, message, top image and both
 * buttons are set on the fragment, and the buttons run PermissionsDenyAction or
 * PermissionsAllowAction for the fragment when clicked. Neither listener calls dismiss here.
 * unbind clears the fields, then the listeners, then calls the superclass unbind.
 */
package com.solretia.weenergies.view;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.chart.PermissionsDenyAction;
import app.chart.PermissionsAllowAction;

import com.solretia.weenergies.base.BaseLayoutDialogFragment_ViewBinding;
import com.wecenergygroup.wps.R;

import q.b.b;
import q.b.c;

public final class PermissionsDialogFragment_ViewBinding extends BaseLayoutDialogFragment_ViewBinding {
  public PermissionsDialogFragment fragment;

  public View negativeActionView;

  public View positiveActionView;

  public PermissionsDialogFragment_ViewBinding(final PermissionsDialogFragment target, View source) {
    super(target, source);
    // The subclass keeps its own reference in fragment, and unbind tests and clears this field
    // rather than any superclass state.
    fragment = target;

    target.alertTitle = c.b(c.c(source, R.id.alert_title, "field 'alertTitle'"), R.id.alert_title, "field 'alertTitle'", TextView.class);
    target.alertMessage = c.b(c.c(source, R.id.alert_message, "field 'alertMessage'"), R.id.alert_message, "field 'alertMessage'", TextView.class);
    View view;
    // The negative view is bound as a TextView and the positive one as a Button, which matches
    // ErrorAlertDialogFragment_ViewBinding for the same ids.
    view = c.c(source, R.id.negative_action, "field 'negativeButton' and method 'negativeClicked'");
    target.negativeButton = c.b(view, R.id.negative_action, "field 'negativeButton'", TextView.class);
    negativeActionView = view;
    view.setOnClickListener(new b() {
      @Override
      public void a(View v) {
        new PermissionsDenyAction(target).invoke();
      }
    });
    view = c.c(source, R.id.positive_action, "field 'positiveButton' and method 'positiveClicked'");
    target.positiveButton = c.b(view, R.id.positive_action, "field 'positiveButton'", Button.class);
    positiveActionView = view;
    view.setOnClickListener(new b() {
      @Override
      public void a(View v) {
        new PermissionsAllowAction(target).invoke();
      }
    });
    // top_image_alert is the one id here that ErrorAlertDialogFragment_ViewBinding does not also
    // bind.
    target.topImage = c.b(c.c(source, R.id.top_image_alert, "field 'topImage'"), R.id.top_image_alert, "field 'topImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    PermissionsDialogFragment target = this.fragment;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    target.alertTitle = null;
    target.alertMessage = null;
    target.negativeButton = null;
    target.positiveButton = null;
    target.topImage = null;

    negativeActionView.setOnClickListener(null);
    negativeActionView = null;
    positiveActionView.setOnClickListener(null);
    positiveActionView = null;

    // super.unbind runs last, after this class has released its own views and listeners.
    super.unbind();
  }
}
