/*
 * Connects the app tour dialog's two buttons on top of the base dialog binding: skip_tour only
 * dismisses, while positive_action first runs an AppTourCompletionAction for the fragment and then
 * dismisses. The clicked views are kept so unbind can detach their listeners before calling the
 * superclass unbind.
 */
package com.solretia.weenergies.view;

import android.view.View;

import app.chart.AppTourCompletionAction;

import com.solretia.weenergies.base.BaseLayoutDialogFragment_ViewBinding;
import com.wecenergygroup.wps.R;

import q.b.b;
import q.b.c;

public final class AppTourDialogFragment_ViewBinding extends BaseLayoutDialogFragment_ViewBinding {
  public AppTourDialogFragment fragment;

  public View skipTourView;

  public View positiveActionView;

  public AppTourDialogFragment_ViewBinding(AppTourDialogFragment target, View source) {
    super(target, source);
    // unbind tests and clears this field, not any state held by the superclass.
    fragment = target;

    View skipView;
    skipView = c.c(source, R.id.skip_tour, "method 'onSkip'");
    this.skipTourView = skipView;
    skipView.setOnClickListener(new b() {
      @Override
      public void a(View v) {
        target.dismiss();
      }
    });
    View positiveView;
    positiveView = c.c(source, R.id.positive_action, "method 'onGoToAppTour'");
    this.positiveActionView = positiveView;
    positiveView.setOnClickListener(new b() {
      @Override
      public void a(View v) {
        // Completion is invoked before dismiss is called on the same fragment.
        new AppTourCompletionAction(target).invoke();
        target.dismiss();
      }
    });
  }

  @Override
  public void unbind() {
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    fragment = null;

    skipTourView.setOnClickListener(null);
    skipTourView = null;
    positiveActionView.setOnClickListener(null);
    positiveActionView = null;

    // The superclass unbind runs last, after this class's listeners and references are cleared.
    super.unbind();
  }
}
