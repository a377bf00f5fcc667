/*
 * Binds the contact step: a phone and an email radio button, each with its input layout, error
 * line and error label, plus a submit and a cancel button, after the base fragment binding. The
 * radio buttons push PHONE_NUMBER or EMAIL into the view model's contact-type subject, so the
 * chosen method reaches the view model as a stream rather than by reading button state. Submit
 * wraps the fragment in a ContactSubmitAction for runAction, and cancel calls emitGeneralError.
 * unbind clears every field and all four listeners before the base unbind.
 */
package com.solretia.weenergies.screens.servicechoice;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.solretia.weenergies.base.BaseFragment_ViewBinding;
import com.solretia.weenergies.view.WecInputLayout;
import com.wecenergygroup.wps.R;

import app.servicechoice.ContactMethod;
import app.servicechoice.ContactSubmitAction;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public final class ServiceChoicePlanContactFragment_ViewBinding extends BaseFragment_ViewBinding {
  public ServiceChoicePlanContactFragment target;

  /**
   * view2 to view5 hold the phone radio, email radio, submit and cancel views, in that order,
   * solely so unbind can remove their listeners.
   */
  public View view2;

  public View view3;

  public View view4;

  public View view5;

  public ServiceChoicePlanContactFragment_ViewBinding(
      final ServiceChoicePlanContactFragment target, View source) {
    super(target, source);

    this.target = target;

    // One local is reused for each clickable lookup. Each result is copied into its field before
    // the local is reassigned, so moving a lookup can leave the wrong view in a field.
    View view;
    view = Utils.findRequiredView(source, R.id.service_choice_phone_number_radio_button, "field 'phoneRadioButton' and method 'onPhoneNumberRadioButtonClick'");
    target.phoneRadioButton = Utils.castView(view, R.id.service_choice_phone_number_radio_button, "field 'phoneRadioButton'", RadioButton.class);
    view2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Pushes the method on every tap, even when phone is already selected, so subscribers can
        // receive the same value repeatedly.
        target.getViewModel().getContactTypeSubject().onNext(ContactMethod.PHONE_NUMBER);
      }
    });
    target.phoneNumberInput = Utils.castView(Utils.findRequiredView(source, R.id.service_choice_phone_number_input, "field 'phoneNumberInput'"), R.id.service_choice_phone_number_input, "field 'phoneNumberInput'", WecInputLayout.class);
    // Bound as a plain View without a cast, so any view type at this id is accepted.
    target.phoneNumberErrorLine = Utils.findRequiredView(source, R.id.service_choice_phone_number_error_line, "field 'phoneNumberErrorLine'");
    target.phoneNumberErrorLabel = Utils.castView(Utils.findRequiredView(source, R.id.invalid_phone_number_inline_error, "field 'phoneNumberErrorLabel'"), R.id.invalid_phone_number_inline_error, "field 'phoneNumberErrorLabel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.service_choice_email_radio_button, "field 'emailRadioButton' and method 'onEmailRadioButtonClick'");
    target.emailRadioButton = Utils.castView(view, R.id.service_choice_email_radio_button, "field 'emailRadioButton'", RadioButton.class);
    view3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getViewModel().getContactTypeSubject().onNext(ContactMethod.EMAIL);
      }
    });
    target.emailInput = Utils.castView(Utils.findRequiredView(source, R.id.service_choice_email_input, "field 'emailInput'"), R.id.service_choice_email_input, "field 'emailInput'", WecInputLayout.class);
    target.emailErrorLine = Utils.findRequiredView(source, R.id.service_choice_email_line_error_line, "field 'emailErrorLine'");
    target.emailErrorLabel = Utils.castView(Utils.findRequiredView(source, R.id.invalid_email_inline_error, "field 'emailErrorLabel'"), R.id.invalid_email_inline_error, "field 'emailErrorLabel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.submit_application_button, "method 'onSubmitApplicationClick'");
    view4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The action receives the fragment itself and is run through the fragment's runAction.
        target.runAction(new ContactSubmitAction(target));
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_cancel, "method 'onCancelButtonClick'");
    view5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getViewModel().emitGeneralError();
      }
    });
  }

  @Override
  public void unbind() {
    ServiceChoicePlanContactFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneRadioButton = null;
    target.phoneNumberInput = null;
    target.phoneNumberErrorLine = null;
    target.phoneNumberErrorLabel = null;
    target.emailRadioButton = null;
    target.emailInput = null;
    target.emailErrorLine = null;
    target.emailErrorLabel = null;

    // Listeners are removed through the retained views because the fragment's radio button fields
    // were nulled above.
    view2.setOnClickListener(null);
    view2 = null;
    view3.setOnClickListener(null);
    view3 = null;
    view4.setOnClickListener(null);
    view4 = null;
    view5.setOnClickListener(null);
    view5 = null;

    super.unbind();
  }
}
