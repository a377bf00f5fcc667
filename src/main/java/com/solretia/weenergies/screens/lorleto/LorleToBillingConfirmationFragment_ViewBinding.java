/*
 * Finds the header and body text views of a LorleToBillingConfirmationFragment layout and stores
 * them on the fragment. It also wires the primary button to run a ConfirmationNotifier through the
 * fragment's runAction. The constructor must run for an inflated view before the fragment reads
 * those fields, and unbind undoes each step so the fragment stops holding views.
 */
package com.solretia.weenergies.screens.lorleto;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solretia.weenergies.base.BaseFragment_ViewBinding;
import com.wecenergygroup.wps.R;

import app.lorleto.billing.ConfirmationNotifier;

/**
 * View binding for {@link LorleToBillingConfirmationFragment}
 */
public final class LorleToBillingConfirmationFragment_ViewBinding extends BaseFragment_ViewBinding {
  public LorleToBillingConfirmationFragment target;

  /**
   * Kept so unbind can detach the click listener, because the button itself is not stored on the
   * fragment.
   */
  public View doneButtonView;

  public LorleToBillingConfirmationFragment_ViewBinding(
      final LorleToBillingConfirmationFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.titleView = Utils.castView(
         Utils.findRequiredView(source, R.id.lorleto_confirmation_header, "field 'titleView'"),
        R.id.lorleto_confirmation_header, "field 'titleView'", TextView.class);
    target.messageView = Utils.castView(
        Utils.findRequiredView(source, R.id.lorleto_confirmation_body, "field 'messageView'"),
        R.id.lorleto_confirmation_body, "field 'messageView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.primary_button, "method 'onDoneButtonClick'");
    doneButtonView = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables on the next main-thread
    // pass, so a fast double tap runs the action once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.runAction(new ConfirmationNotifier(target));
      }
    });
  }

  @Override
  public void unbind() {
    LorleToBillingConfirmationFragment target = this.target;
    // A second unbind call throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.messageView = null;

    doneButtonView.setOnClickListener(null);
    doneButtonView = null;

    super.unbind();
  }
}
