/*
 * Binds the confirmation fragment's header, HTML body and primary button after the base fragment
 * binding. The primary button's only effect is to push a unit result to the view model's
 * general-error events sink, fetched at click time. unbind clears the two fields and the button
 * listener and then calls the base unbind. A second call throws.
 */
package com.solretia.weenergies.screens.servicechoice;

import android.view.View;
import android.widget.TextView;

import com.solretia.weenergies.base.BaseFragment_ViewBinding;
import com.solretia.weenergies.view.HtmlTextView;
import com.wecenergygroup.wps.R;

import app.base.UiModelResults;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public final class ServiceChoicePlanConfirmationFragment_ViewBinding extends BaseFragment_ViewBinding {
  public ServiceChoicePlanConfirmationFragment target;

  /**
   * Primary button, retained only so unbind can detach its listener.
   */
  public View view;

  public ServiceChoicePlanConfirmationFragment_ViewBinding(
      final ServiceChoicePlanConfirmationFragment target, View source) {
    super(target, source);

    this.target = target;

    target.header = Utils.castView(Utils.findRequiredView(source, R.id.service_choice_confirmation_header, "field 'header'"), R.id.service_choice_confirmation_header, "field 'header'", TextView.class);
    // The body is cast to HtmlTextView, so a plain TextView at this id fails here with an
    // exception.
    target.body = Utils.castView(Utils.findRequiredView(source, R.id.service_choice_confirmation_body, "field 'body'"), R.id.service_choice_confirmation_body, "field 'body'", HtmlTextView.class);
    view = Utils.findRequiredView(source, R.id.primary_button, "method 'onPrimaryButtonClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getViewModel().getEventSinks().getGeneralErrorEvents().onNext(UiModelResults.unitResult);
      }
    });
  }

  @Override
  public void unbind() {
    ServiceChoicePlanConfirmationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.header = null;
    target.body = null;

    view.setOnClickListener(null);
    view = null;

    super.unbind();
  }
}
