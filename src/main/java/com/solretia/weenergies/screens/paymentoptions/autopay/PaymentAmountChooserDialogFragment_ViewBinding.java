/*
 * Binds a dialog fragment's amount-choice views to its fields and sends taps on them to its two
 * selection handlers, using ButterKnife's required-view lookup and debounced click listeners. The
 * constructor finds each view in source and casts it into the fragment's field where one exists.
 * It keeps each clickable view in a field of its own and attaches a listener. The amount text and
 * its radio button both call onAmountDueSelected, and the other-amount radio button and its
 * container both call onOtherAmountSelected, so a tap anywhere in a row picks that option.
 */
package com.solretia.weenergies.screens.paymentoptions.autopay;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.solretia.weenergies.base.BaseLayoutDialogFragment_ViewBinding;
import com.wecenergygroup.wps.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public final class PaymentAmountChooserDialogFragment_ViewBinding extends BaseLayoutDialogFragment_ViewBinding {
  public PaymentAmountChooserDialogFragment fragment;

  /**
   * Kept so unbind can remove the listener from the amount-due text after the fragment's own field
   * for it has been cleared.
   */
  public View amountDueAmountView;

  public View amountDueRadioView;

  public View otherAmountRadioView;

  /**
   * The container has no fragment field, so this reference is the only handle unbind has for
   * removing its listener.
   */
  public View otherAmountContainerView;

  public PaymentAmountChooserDialogFragment_ViewBinding(final PaymentAmountChooserDialogFragment fragment,
      View source) {
    super(fragment, source);
    this.fragment = fragment;

    View view;
    // findRequiredView fails, naming this description, if the layout lacks the id, so all five ids
    // here must exist in the inflated layout.
    view = Utils.findRequiredView(source, R.id.amount_due_amount, "field 'amountDueAmount' and method 'onAmountDueSelected'");
    fragment.amountDueAmount = Utils.castView(view, R.id.amount_due_amount, "field 'amountDueAmount'", TextView.class);
    amountDueAmountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onAmountDueSelected();
      }
    });
    // The edit text is only exposed to the fragment; no listener is attached to it.
    fragment.otherAmountEditText = Utils.castView(Utils.findRequiredView(source, R.id.other_amount_amount, "field 'otherAmountEditText'"), R.id.other_amount_amount, "field 'otherAmountEditText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.amount_due_radio_button, "field 'amountDueRadioButton' and method 'onAmountDueSelected'");
    fragment.amountDueRadioButton = Utils.castView(view, R.id.amount_due_radio_button, "field 'amountDueRadioButton'", RadioButton.class);
    amountDueRadioView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onAmountDueSelected();
      }
    });
    view = Utils.findRequiredView(source, R.id.other_amount_radio_button, "field 'otherAmountRadioButton' and method 'onOtherAmountSelected'");
    fragment.otherAmountRadioButton = Utils.castView(view, R.id.other_amount_radio_button, "field 'otherAmountRadioButton'", RadioButton.class);
    otherAmountRadioView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onOtherAmountSelected();
      }
    });
    view = Utils.findRequiredView(source, R.id.other_amount_container, "method 'onOtherAmountSelected'");
    otherAmountContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onOtherAmountSelected();
      }
    });
  }

  @Override
  public void unbind() {
    PaymentAmountChooserDialogFragment fragment = this.fragment;
    // Because fragment is set to null right after this check, any second call to unbind throws
    // here.
    if (fragment == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.fragment = null;

    fragment.amountDueAmount = null;
    fragment.otherAmountEditText = null;
    fragment.amountDueRadioButton = null;
    fragment.otherAmountRadioButton = null;

    // Each anonymous listener captures the fragment, so removing them stops the views from keeping
    // the fragment reachable.
    amountDueAmountView.setOnClickListener(null);
    amountDueAmountView = null;
    amountDueRadioView.setOnClickListener(null);
    amountDueRadioView = null;
    otherAmountRadioView.setOnClickListener(null);
    otherAmountRadioView = null;
    otherAmountContainerView.setOnClickListener(null);
    otherAmountContainerView = null;

    super.unbind();
  }
}
