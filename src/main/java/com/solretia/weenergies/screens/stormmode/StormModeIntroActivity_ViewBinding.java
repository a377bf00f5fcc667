/*
 * Fills two TextView fields of a StormModeIntroActivity and sets listeners on the toolbar utility
 * button and the continue button. Each listener calls onNext on the actions of the view model's
 * action state with UiModelResults.unitResult. unbind may run once; it clears both fields and both
 * listeners before BaseActivity_ViewBinding.unbind.
 */
package com.solretia.weenergies.screens.stormmode;

import android.view.View;
import android.widget.TextView;

import com.wecenergygroup.wps.R;
import com.solretia.weenergies.base.BaseActivity_ViewBinding;

import app.base.UiModelResults;

import q.b.b;
import q.b.c;

public final class StormModeIntroActivity_ViewBinding extends BaseActivity_ViewBinding {
  public StormModeIntroActivity activity;

  public View closeIconView;

  public View continueButtonView;

  public StormModeIntroActivity_ViewBinding(final StormModeIntroActivity target, View source) {
    super(target, source);

    this.activity = target;

    View view;
    target.titleView = c.b(c.c(source, R.id.title, "field 'titleView'"), R.id.title, "field 'titleView'", TextView.class);
    // The fully qualified com.wecenergygroup.wps.R is the same class as the imported R, so every
    // id in this binding comes from one resource class.
    target.bodyView = c.b(c.c(source, com.wecenergygroup.wps.R.id.check_back_later, "field 'bodyView'"), com.wecenergygroup.wps.R.id.check_back_later, "field 'bodyView'", TextView.class);
    view = c.c(source, com.wecenergygroup.wps.R.id.toolbar_utility_button, "method 'onCloseIconClick'");
    this.closeIconView = view;
    view.setOnClickListener(new b() {
      @Override
      public void a(View p0) {
        // Both listeners send the identical unitResult value, so whatever consumes these actions
        // cannot tell the close icon from the continue button by the value alone.
        target.getViewModel().getActionState().getActions().onNext(UiModelResults.unitResult);
      }
    });
    view = c.c(source, com.wecenergygroup.wps.R.id.continue_button, "method 'onPrimaryButtonClick'");
    this.continueButtonView = view;
    view.setOnClickListener(new b() {
      @Override
      public void a(View p0) {
        target.getViewModel().getActionState().getActions().onNext(UiModelResults.unitResult);
      }
    });
  }

  @Override
  public void unbind() {
    final StormModeIntroActivity target = this.activity;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulling this first makes a repeated unbind fail at the check before either listener
    // reference is used.
    this.activity = null;

    target.titleView = null;
    target.bodyView = null;

    this.closeIconView.setOnClickListener(null);
    this.closeIconView = null;
    this.continueButtonView.setOnClickListener(null);
    this.continueButtonView = null;

    super.unbind();
  }
}
