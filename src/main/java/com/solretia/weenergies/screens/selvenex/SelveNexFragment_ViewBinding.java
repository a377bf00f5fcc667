/*
 * Binds the form fragment's body text, two radio-plus-input choices with their divider lines, an
 * error message and two buttons. Taps are routed to actions dispatched through the fragment's
 * performAction. For each choice, both the radio button and the input layout send the same
 * selection action. The primary button sends SubmitSelveNexAction and the secondary one sends
 * FragmentErrorResetAction. Unbind nulls the fragment fields, detaches all six listeners and then
 * delegates to the base binding.
 */
package com.solretia.weenergies.screens.selvenex;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.solretia.weenergies.base.BaseFragment_ViewBinding;
import com.solretia.weenergies.view.HtmlTextView;
import com.solretia.weenergies.view.WecInputLayout;
import com.wecenergygroup.wps.R;

import app.selvenex.model.FragmentErrorResetAction;
import app.selvenex.model.SelectActivationCodeAction;
import app.selvenex.model.SelectSsnFeinAction;
import app.selvenex.model.SubmitSelveNexAction;

import q.b.b;
import q.b.c;

public final class SelveNexFragment_ViewBinding extends BaseFragment_ViewBinding {
  public SelveNexFragment target12;

  /**
   * One View per clickable element is kept so that unbind can detach its listener. These
   * references outlive the matching fragment fields, which unbind nulls first.
   */
  public View ssnRadioButtonView;

  public View ssnValueView;

  public View activationRadioButtonView;

  public View activationValueView;

  public View primaryButtonView;

  public View secondaryButtonView;

  public SelveNexFragment_ViewBinding(final SelveNexFragment target, View source) {
    super(target, source);

    this.target12 = target;

    target.bodyText1 = c.b(c.c(source, R.id.text_1, "field 'bodyText1'"), R.id.text_1, "field 'bodyText1'", HtmlTextView.class);
    View view;
    // The local view is reused both for the typed fragment field and for this element's click
    // listener.
    view = c.c(source, R.id.ssn_radio_button, "field 'ssnRadioButton' and method 'onSsnSelected'");
    target.ssnRadioButton = c.b(view, R.id.ssn_radio_button, "field 'ssnRadioButton'", RadioButton.class);
    ssnRadioButtonView = view;
    view.setOnClickListener(new b() {
      @Override
      public void a(View p0) {
        target.performAction(new SelectSsnFeinAction(target));
      }
    });
    // The input layout dispatches the same SelectSsnFeinAction as the radio button, so tapping the
    // field also selects that option.
    view = c.c(source, R.id.ssn_value, "field 'ssnValue' and method 'onSsnSelected'");
    target.ssnValue = c.b(view, R.id.ssn_value, "field 'ssnValue'", WecInputLayout.class);
    ssnValueView = view;
    view.setOnClickListener(new b() {
      @Override
      public void a(View p0) {
        target.performAction(new SelectSsnFeinAction(target));
      }
    });
    // ssnLine gets no listener and, unlike the typed fields, is assigned straight from the first
    // call.
    target.ssnLine = c.c(source, R.id.ssn_line, "field 'ssnLine'");
    view = c.c(source, R.id.activation_code_radio_button, "field 'activationRadioButton' and method 'onActivationCodeSelected'");
    target.activationRadioButton = c.b(view, R.id.activation_code_radio_button, "field 'activationRadioButton'", RadioButton.class);
    activationRadioButtonView = view;
    view.setOnClickListener(new b() {
      @Override
      public void a(View p0) {
        target.performAction(new SelectActivationCodeAction(target));
      }
    });
    // This mirrors the first pair: the activation input layout and its radio button both dispatch
    // SelectActivationCodeAction.
    view = c.c(source, R.id.activation_code_value, "field 'activationValue' and method 'onActivationCodeSelected'");
    target.activationValue = c.b(view, R.id.activation_code_value, "field 'activationValue'", WecInputLayout.class);
    activationValueView = view;
    view.setOnClickListener(new b() {
      @Override
      public void a(View p0) {
        target.performAction(new SelectActivationCodeAction(target));
      }
    });
    target.activationLine = c.c(source, R.id.activation_code_line, "field 'activationLine'");
    target.errorMessage = c.b(c.c(source, R.id.increase_access_error_message, "field 'errorMessage'"), R.id.increase_access_error_message, "field 'errorMessage'", TextView.class);
    // The primary and secondary buttons have no fragment field, so only the View references kept
    // here let unbind detach their listeners.
    view = c.c(source, R.id.primary_button, "method 'onPrimaryButtonClick'");
    primaryButtonView = view;
    view.setOnClickListener(new b() {
      @Override
      public void a(View p0) {
        target.performAction(new SubmitSelveNexAction(target));
      }
    });
    view = c.c(source, R.id.secondary_button, "method 'onCallForSupportClick'");
    secondaryButtonView = view;
    view.setOnClickListener(new b() {
      @Override
      public void a(View p0) {
        target.performAction(new FragmentErrorResetAction(target));
      }
    });
  }

  @Override
  public void unbind() {
    SelveNexFragment target = this.target12;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target12 = null;

    target.bodyText1 = null;
    target.ssnRadioButton = null;
    target.ssnValue = null;
    target.ssnLine = null;
    target.activationRadioButton = null;
    target.activationValue = null;
    target.activationLine = null;
    target.errorMessage = null;

    // Listeners are removed through the kept references because the fragment fields are already
    // null by this point. super.unbind runs last, after this subclass has cleared its own state.
    ssnRadioButtonView.setOnClickListener(null);
    ssnRadioButtonView = null;
    ssnValueView.setOnClickListener(null);
    ssnValueView = null;
    activationRadioButtonView.setOnClickListener(null);
    activationRadioButtonView = null;
    activationValueView.setOnClickListener(null);
    activationValueView = null;
    primaryButtonView.setOnClickListener(null);
    primaryButtonView = null;
    secondaryButtonView.setOnClickListener(null);
    secondaryButtonView = null;

    super.unbind();
  }
}
