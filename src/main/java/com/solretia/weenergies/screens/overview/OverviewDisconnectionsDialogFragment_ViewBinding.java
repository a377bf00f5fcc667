/*
 * Binds a two-button dialog on an OverviewDisconnectionsDialogFragment and reports the choice
 * through the fragment's resultEmitter. The negative button emits Boolean.FALSE and the positive
 * button emits Boolean.TRUE; either one then dismisses the dialog, so it closes even when
 * resultEmitter is null. Title, message and the alternative positive text are plain field
 * bindings. Base fields come from BaseLayoutDialogFragment_ViewBinding, whose unbind runs last.
 */
package com.solretia.weenergies.screens.overview;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.solretia.weenergies.base.BaseLayoutDialogFragment_ViewBinding;
import com.solretia.weenergies.view.HtmlTextView;
import com.wecenergygroup.wps.R;

import q.b.b;
import q.b.c;

import io.reactivex.MaybeEmitter;

public final class OverviewDisconnectionsDialogFragment_ViewBinding
  extends BaseLayoutDialogFragment_ViewBinding {
  public OverviewDisconnectionsDialogFragment target;
  public View positiveActionView;
  public View negativeActionView;

  public OverviewDisconnectionsDialogFragment_ViewBinding(final OverviewDisconnectionsDialogFragment OverviewDisconnectionsDialogFragment, View source) {
    super(OverviewDisconnectionsDialogFragment, source);
    this.target = OverviewDisconnectionsDialogFragment;
    OverviewDisconnectionsDialogFragment.alertTitle = c.b(c.c(source, R.id.alert_title, "field 'alertTitle'"), R.id.alert_title, "field 'alertTitle'", TextView.class);
    OverviewDisconnectionsDialogFragment.alertMessage = c.b(c.c(source, R.id.alert_message, "field 'alertMessage'"), R.id.alert_message, "field 'alertMessage'", HtmlTextView.class);
    View view = c.c(source, R.id.negative_action, "field 'negativeButton' and method 'negativeAction'");
    OverviewDisconnectionsDialogFragment.negativeButton = c.b(view, R.id.negative_action, "field 'negativeButton'", TextView.class);
    this.negativeActionView = view;
    view.setOnClickListener(new b() {
      @Override
      public void a(View v) {
        // resultEmitter is read inside the click handler rather than captured at bind time, so an
        // emitter set after binding is still used; when it is null the dialog is only dismissed.
        MaybeEmitter<Boolean> emitter = OverviewDisconnectionsDialogFragment.resultEmitter;
        if (emitter != null) {
          emitter.onSuccess(Boolean.FALSE);
        }
        OverviewDisconnectionsDialogFragment.dismiss();
      }
    });
    view = c.c(source, R.id.positive_action, "field 'positiveButton' and method 'positiveAction'");
    OverviewDisconnectionsDialogFragment.positiveButton = c.b(view, R.id.positive_action, "field 'positiveButton'", Button.class);
    this.positiveActionView = view;
    view.setOnClickListener(new b() {
      @Override
      public void a(View v) {
        MaybeEmitter<Boolean> emitter = OverviewDisconnectionsDialogFragment.resultEmitter;
        // Under RxJava's MaybeEmitter contract only the first onSuccess counts, so TRUE after an
        // earlier FALSE on the same emitter has no effect.
        if (emitter != null) {
          emitter.onSuccess(Boolean.TRUE);
        }
        OverviewDisconnectionsDialogFragment.dismiss();
      }
    });
    // positiveAlternativeText comes from the separate positive_action_text view and is bound after
    // both listeners are installed.
    OverviewDisconnectionsDialogFragment.positiveAlternativeText = c.b(c.c(source, R.id.positive_action_text, "field 'positiveAlternativeText'"), R.id.positive_action_text, "field 'positiveAlternativeText'", TextView.class);
  }

  @Override
  public void unbind() {
    OverviewDisconnectionsDialogFragment fragment = this.target;
    if (fragment == null)
      throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    fragment.alertTitle = null;
    fragment.alertMessage = null;
    fragment.negativeButton = null;
    fragment.positiveButton = null;
    fragment.positiveAlternativeText = null;
    // Both listeners capture the fragment, so they are cleared before the view references are
    // nulled.
    this.negativeActionView.setOnClickListener(null);
    this.negativeActionView = null;
    this.positiveActionView.setOnClickListener(null);
    this.positiveActionView = null;
    super.unbind();
  }

}
