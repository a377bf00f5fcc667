/*
 * Binds SetPaymentAmountActivity to its amount-choice layout. Amount due, minimum due and down
 * payment each pair a radio button with an amount text view. Both views of a pair call
 * selectAmountType on the view model with the same PaymentAmountType, so tapping the button or its
 * amount picks that type. Other amount does the same through its radio button and the surrounding
 * container, while the edit text gets no listener. The tooltip icon and toolbar save view go
 * through runAction, and unbind detaches every listener after clearing the activity's fields.
 */
package com.solretia.weenergies.screens.makepayment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import com.solretia.weenergies.base.BaseActivity_ViewBinding;
import com.wecenergygroup.wps.R;

import app.core.common.ui.makepayment.SavePaymentAmountAction;
import app.makepayment.PaymentAmountType;
import app.core.common.ui.makepayment.ConvenienceFeeTooltipIconClickAction;

import q.b.b;
import q.b.c;

public final class SetPaymentAmountActivity_ViewBinding extends BaseActivity_ViewBinding {
  public SetPaymentAmountActivity boundActivity;

  /**
   * Each View field here mirrors one listener set in the constructor and exists only so unbind can
   * remove it; there are ten, one per listener.
   */
  public View convenienceFeeTooltipIconView;

  public View amountDueRadioButtonView;

  public View amountDueAmountView;

  public View minimumAmountRadioButtonView;

  public View minimumAmountDueAmountView;

  public View downPaymentRadioButtonView;

  public View downPaymentDueAmountView;

  public View otherAmountRadioButtonView;

  public View otherAmountContainerView;

  public View toolbarSaveView;

  public SetPaymentAmountActivity_ViewBinding(final SetPaymentAmountActivity target, View source) {
    super(target, source);
    View view;

    boundActivity = target;

    target.convenienceFeeLabel = c.b(c.c(source, R.id.convenience_fee, "field 'convenienceFeeLabel'"), R.id.convenience_fee, "field 'convenienceFeeLabel'", TextView.class);
    view = c.c(source, R.id.convenience_fee_tooltip_icon, "field 'convenienceFeeTooltipIcon' and method 'onConvenienceFeeTooltipIconClick'");
    target.convenienceFeeTooltipIcon = c.b(view, R.id.convenience_fee_tooltip_icon, "field 'convenienceFeeTooltipIcon'", ImageView.class);
    convenienceFeeTooltipIconView = view;
    view.setOnClickListener(new b() {
      @Override public void a(View p0) {
        target.runAction(new ConvenienceFeeTooltipIconClickAction(target));
      }
    });
    view = c.c(source, R.id.amount_due_radio_button, "field 'amountDueRadioButton' and method 'onAmountDueSelected'");
    target.amountDueRadioButton = c.b(view, R.id.amount_due_radio_button, "field 'amountDueRadioButton'", RadioButton.class);
    amountDueRadioButtonView = view;
    view.setOnClickListener(new b() {
      @Override public void a(View p0) {
        // The selection goes straight to the view model instead of through runAction, unlike the
        // tooltip and save handlers.
        target.getViewModel().selectAmountType(PaymentAmountType.AMOUNT_DUE);
      }
    });
    view = c.c(source, R.id.amount_due_amount, "field 'amountDueAmount' and method 'onAmountDueSelected'");
    target.amountDueAmount = c.b(view, R.id.amount_due_amount, "field 'amountDueAmount'", TextView.class);
    amountDueAmountView = view;
    view.setOnClickListener(new b() {
      @Override public void a(View p0) {
        // Repeats the radio button's handler so the amount label is a second tap target for the
        // same choice; if one is changed without the other, the two taps would select different
        // types.
        target.getViewModel().selectAmountType(PaymentAmountType.AMOUNT_DUE);
      }
    });
    view = c.c(source, R.id.minimum_amount_due_radio_button, "field 'minimumAmountRadioButton' and method 'onMinimumAmountDueSelected'");
    target.minimumAmountRadioButton = c.b(view, R.id.minimum_amount_due_radio_button, "field 'minimumAmountRadioButton'", RadioButton.class);
    minimumAmountRadioButtonView = view;
    view.setOnClickListener(new b() {
      @Override public void a(View p0) {
        target.getViewModel().selectAmountType(PaymentAmountType.MIN_AMOUNT_DUE);
      }
    });
    view = c.c(source, R.id.minimum_amount_due_amount, "field 'minimumAmountDueAmount' and method 'onMinimumAmountDueSelected'");
    target.minimumAmountDueAmount = c.b(view, R.id.minimum_amount_due_amount, "field 'minimumAmountDueAmount'", TextView.class);
    minimumAmountDueAmountView = view;
    view.setOnClickListener(new b() {
      @Override public void a(View p0) {
        target.getViewModel().selectAmountType(PaymentAmountType.MIN_AMOUNT_DUE);
      }
    });
    // minimumAmountDueGroup is a ConstraintLayout Group, so setting its visibility applies to
    // every view it references; it gets no listener.
    target.minimumAmountDueGroup = c.b(c.c(source, R.id.minimum_amount_due_group, "field 'minimumAmountDueGroup'"), R.id.minimum_amount_due_group, "field 'minimumAmountDueGroup'", Group.class);
    view = c.c(source, R.id.down_payment_due_radio_button, "field 'downPaymentRadioButton' and method 'onDownPaymentDueSelected'");
    target.downPaymentRadioButton = c.b(view, R.id.down_payment_due_radio_button, "field 'downPaymentRadioButton'", RadioButton.class);
    downPaymentRadioButtonView = view;
    view.setOnClickListener(new b() {
      @Override public void a(View p0) {
        target.getViewModel().selectAmountType(PaymentAmountType.DOWN_PAYMENT);
      }
    });
    view = c.c(source, R.id.down_payment_due_amount, "field 'downPaymentDueAmount' and method 'onDownPaymentDueSelected'");
    target.downPaymentDueAmount = c.b(view, R.id.down_payment_due_amount, "field 'downPaymentDueAmount'", TextView.class);
    downPaymentDueAmountView = view;
    view.setOnClickListener(new b() {
      @Override public void a(View p0) {
        target.getViewModel().selectAmountType(PaymentAmountType.DOWN_PAYMENT);
      }
    });
    target.downPaymentDueGroup = c.b(c.c(source, R.id.down_payment_due_group, "field 'downPaymentDueGroup'"), R.id.down_payment_due_group, "field 'downPaymentDueGroup'", Group.class);
    view = c.c(source, R.id.other_amount_radio_button, "field 'otherAmountRadioButton' and method 'onOtherAmountSelected'");
    target.otherAmountRadioButton = c.b(view, R.id.other_amount_radio_button, "field 'otherAmountRadioButton'", RadioButton.class);
    otherAmountRadioButtonView = view;
    view.setOnClickListener(new b() {
      @Override public void a(View p0) {
        target.getViewModel().selectAmountType(PaymentAmountType.OTHER_AMOUNT);
      }
    });
    // otherAmountEditText, otherAmountLine and otherAmountError are bound without listeners; taps
    // on the other-amount row are handled by the radio button and container listeners instead.
    target.otherAmountEditText = c.b(c.c(source, R.id.other_amount_amount, "field 'otherAmountEditText'"), R.id.other_amount_amount, "field 'otherAmountEditText'", EditText.class);
    target.otherAmountLine = c.c(source, R.id.other_amount_line, "field 'otherAmountLine'");
    target.otherAmountError = c.b(c.c(source, R.id.other_amount_error, "field 'otherAmountError'"), R.id.other_amount_error, "field 'otherAmountError'", TextView.class);
    target.footerMessageView = c.b(c.c(source, R.id.footer_message, "field 'footerMessageView'"), R.id.footer_message, "field 'footerMessageView'", TextView.class);
    // The container has no activity field, only the stored view that unbind uses to clear its
    // listener.
    view = c.c(source, R.id.other_amount_container, "method 'onOtherAmountSelected'");
    otherAmountContainerView = view;
    view.setOnClickListener(new b() {
      @Override public void a(View p0) {
        target.getViewModel().selectAmountType(PaymentAmountType.OTHER_AMOUNT);
      }
    });
    view = c.c(source, R.id.toolbar_save, "method 'onSaveClick'");
    toolbarSaveView = view;
    view.setOnClickListener(new b() {
      @Override public void a(View p0) {
        // Saving runs SavePaymentAmountAction through runAction; the type last passed to
        // selectAmountType lives in the view model, not in this binding.
        target.runAction(new SavePaymentAmountAction(target));
      }
    });
  }

  @Override public void unbind() {
    SetPaymentAmountActivity target = boundActivity;
    // A second call throws, because the first one nulled boundActivity.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    boundActivity = null;

    target.convenienceFeeLabel = null;
    target.convenienceFeeTooltipIcon = null;
    target.amountDueRadioButton = null;
    target.amountDueAmount = null;
    target.minimumAmountRadioButton = null;
    target.minimumAmountDueAmount = null;
    target.minimumAmountDueGroup = null;
    target.downPaymentRadioButton = null;
    target.downPaymentDueAmount = null;
    target.downPaymentDueGroup = null;
    target.otherAmountRadioButton = null;
    target.otherAmountEditText = null;
    target.otherAmountLine = null;
    target.otherAmountError = null;
    target.footerMessageView = null;

    // Each listener is cleared before its field is nulled, since that field is the only reference
    // this object holds to the view.
    convenienceFeeTooltipIconView.setOnClickListener(null);
    convenienceFeeTooltipIconView = null;
    amountDueRadioButtonView.setOnClickListener(null);
    amountDueRadioButtonView = null;
    amountDueAmountView.setOnClickListener(null);
    amountDueAmountView = null;
    minimumAmountRadioButtonView.setOnClickListener(null);
    minimumAmountRadioButtonView = null;
    minimumAmountDueAmountView.setOnClickListener(null);
    minimumAmountDueAmountView = null;
    downPaymentRadioButtonView.setOnClickListener(null);
    downPaymentRadioButtonView = null;
    downPaymentDueAmountView.setOnClickListener(null);
    downPaymentDueAmountView = null;
    otherAmountRadioButtonView.setOnClickListener(null);
    otherAmountRadioButtonView = null;
    otherAmountContainerView.setOnClickListener(null);
    otherAmountContainerView = null;
    toolbarSaveView.setOnClickListener(null);
    toolbarSaveView = null;

    // The base unbind runs only after all of this class's own cleanup.
    super.unbind();
  }
}
