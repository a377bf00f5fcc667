/*
 * Binds the confirmation fragment's HTML body view and makes its primary button dispatch a
 * ConfirmationErrorResetAction to the fragment. Unbind nulls the body, detaches the button
 * listener and then lets the base fragment binding clear its own state.
 */
package com.solretia.weenergies.screens.selvenex;

import android.view.View;

import com.solretia.weenergies.base.BaseFragment_ViewBinding;
import com.solretia.weenergies.view.HtmlTextView;
import com.wecenergygroup.wps.R;

import app.selvenex.model.ConfirmationErrorResetAction;

import q.b.b;
import q.b.c;

public final class SelveNexConfirmationFragment_ViewBinding extends BaseFragment_ViewBinding {
  public SelveNexConfirmationFragment target11;

  public View primaryButtonView;

  public SelveNexConfirmationFragment_ViewBinding(
      final SelveNexConfirmationFragment target, View source) {
    super(target, source);

    this.target11 = target;

    target.body = c.b(c.c(source, R.id.increases_confirmation_body, "field 'body'"), R.id.increases_confirmation_body, "field 'body'", HtmlTextView.class);
    View view;
    view = c.c(source, R.id.primary_button, "method 'onPrimaryButtonClick'");
    primaryButtonView = view;
    view.setOnClickListener(new b() {
      @Override
      public void a(View p0) {
        // Each tap builds a fresh action for the fragment and passes it to performAction, so
        // repeated taps each dispatch their own action.
        target.performAction(new ConfirmationErrorResetAction(target));
      }
    });
  }

  @Override
  public void unbind() {
    SelveNexConfirmationFragment target = this.target11;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target11 = null;

    target.body = null;

    primaryButtonView.setOnClickListener(null);
    primaryButtonView = null;

    super.unbind();
  }
}
