/*
 * Binds an error alert's title, message and two action buttons, and attaches click handling. The
 * negative action reports Unit.INSTANCE to the fragment's dismissCallback when one is set, then
 * dismisses; the positive action only dismisses. The action views are also kept in this binding,
 * so unbind can clear their listeners after nulling the fragment's fields.
 */
package com.solretia.weenergies.view;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;

import com.wecenergygroup.wps.R;

import q.b.b;
import q.b.c;

import io.reactivex.MaybeEmitter;

import kotlin.Unit;

public final class ErrorAlertDialogFragment_ViewBinding implements Unbinder {
  public ErrorAlertDialogFragment target;

  public View negativeActionView;

  public View positiveActionView;

  public ErrorAlertDialogFragment_ViewBinding(final ErrorAlertDialogFragment target, View source) {
    this.target = target;

    target.errorTitle = c.b(c.c(source, R.id.alert_title, "field 'errorTitle'"), R.id.alert_title, "field 'errorTitle'", TextView.class);
    target.errorMessage = c.b(c.c(source, R.id.alert_message, "field 'errorMessage'"), R.id.alert_message, "field 'errorMessage'", TextView.class);
    View view;
    // One c.c result serves both the negativeButton field and the listener, which is why the label
    // names both the field and the method.
    view = c.c(source, R.id.negative_action, "field 'negativeButton' and method 'negativeAction'");
    target.negativeButton = c.b(view, R.id.negative_action, "field 'negativeButton'", TextView.class);
    negativeActionView = view;
    view.setOnClickListener(new b() {
      @Override
      public void a(View v) {
        MaybeEmitter<Unit> dismissCallback = target.dismissCallback;
        // With a null callback the tap only dismisses; otherwise the emitter receives onSuccess
        // before dismiss runs.
        if (dismissCallback != null) dismissCallback.onSuccess(Unit.INSTANCE);
        target.dismiss();
      }
    });
    view = c.c(source, R.id.positive_action, "field 'positiveButton' and method 'positiveAction'");
    // The positive view is held as a Button, while the negative one is held as a TextView.
    target.positiveButton = c.b(view, R.id.positive_action, "field 'positiveButton'", Button.class);
    positiveActionView = view;
    view.setOnClickListener(new b() {
      @Override
      public void a(View v) {
        target.dismiss();
      }
    });
  }

  @Override
  public void unbind() {
    ErrorAlertDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.errorTitle = null;
    target.errorMessage = null;
    target.negativeButton = null;
    target.positiveButton = null;

    // Listeners are removed only after the fragment fields are nulled, using the views this
    // binding kept.
    negativeActionView.setOnClickListener(null);
    negativeActionView = null;
    positiveActionView.setOnClickListener(null);
    positiveActionView = null;
  }
}
