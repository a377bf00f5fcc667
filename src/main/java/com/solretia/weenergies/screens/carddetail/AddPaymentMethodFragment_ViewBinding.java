/*
 * Binds AddPaymentMethodFragment's payment choice screen. The bank account, credit or debit, and
 * Google wallet cards become both fragment fields and clickable views. The accepted-cards text,
 * fee tooltip text and convenience fee Group are filled as plain fields. The toolbar cancel button
 * and the fee tooltip icon get handlers only. Each of the five handlers posts one
 * app.paymentmethods action built with the fragment. unbind nulls the six fragment fields,
 * detaches the five listeners through this binding's own view fields, then calls the base unbind.
 */
package com.solretia.weenergies.screens.carddetail;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import com.solretia.weenergies.base.BaseFragment_ViewBinding;
import com.solretia.weenergies.view.SquareCardView;
import com.wecenergygroup.wps.R;

import app.paymentmethods.AddCardResetAction;
import app.paymentmethods.BankAccountResetAction;
import app.paymentmethods.CardInputClearAction;
import app.paymentmethods.GooglePaySelectAction;
import app.paymentmethods.PaymentAmountAction;

import q.b.b;
import q.b.c;

public final class AddPaymentMethodFragment_ViewBinding extends BaseFragment_ViewBinding {
  public AddPaymentMethodFragment target;

  /**
   * These views hold click listeners; the three card views also live in the fragment, while
   * cancelButton and convenienceFeeTooltipIcon exist only here.
   */
  public View bankAccountCard;

  public View creditDebitCard;

  public View googleWalletCard;

  public View cancelButton;

  public View convenienceFeeTooltipIcon;

  public AddPaymentMethodFragment_ViewBinding(final AddPaymentMethodFragment target, View source) {
    super(target, source);
    this.target = target;

    View view;
    view = c.c(source, R.id.bank_account_card, "field 'bankAccountCardView' and method 'onBankClick'");
    // The same view from the bank_account_card id is stored as a SquareCardView in the fragment
    // and untyped in bankAccountCard for cleanup.
    target.bankAccountCardView = c.b(view, R.id.bank_account_card, "field 'bankAccountCardView'", SquareCardView.class);
    bankAccountCard = view;
    view.setOnClickListener(new b() {
      @Override
      public void a(View v) {
        target.post(new BankAccountResetAction(target));
      }
    });
    view = c.c(source, R.id.credit_debit_card, "field 'creditDebitCardView' and method 'onCreditOrDebitClick'");
    target.creditDebitCardView = c.b(view, R.id.credit_debit_card, "field 'creditDebitCardView'", SquareCardView.class);
    creditDebitCard = view;
    view.setOnClickListener(new b() {
      @Override
      public void a(View v) {
        target.post(new AddCardResetAction(target));
      }
    });
    view = c.c(source, R.id.google_wallet_card, "field 'googleWalletCardView' and method 'onGoogleWalletClick'");
    target.googleWalletCardView = c.b(view, R.id.google_wallet_card, "field 'googleWalletCardView'", SquareCardView.class);
    googleWalletCard = view;
    view.setOnClickListener(new b() {
      @Override
      public void a(View v) {
        target.post(new PaymentAmountAction(target));
      }
    });
    target.acceptedCardsText = c.b(c.c(source, R.id.accepted_cards_tip, "field 'acceptedCardsText'"), R.id.accepted_cards_tip, "field 'acceptedCardsText'", TextView.class);
    target.convenienceFeeTooltipText = c.b(c.c(source, R.id.convenience_fee_tooltip_label, "field 'convenienceFeeTooltipText'"), R.id.convenience_fee_tooltip_label, "field 'convenienceFeeTooltipText'", TextView.class);
    // convenienceFeeGroup is a ConstraintLayout Group, which applies a visibility change to all
    // the views it references in one call.
    target.convenienceFeeGroup = c.b(c.c(source, R.id.convenience_fee_group, "field 'convenienceFeeGroup'"), R.id.convenience_fee_group, "field 'convenienceFeeGroup'", Group.class);
    // The toolbar cancel button and the fee tooltip icon are click-only, so nothing is written to
    // the fragment for them.
    view = c.c(source, R.id.toolbar_cancel, "method 'onCancelClick'");
    cancelButton = view;
    view.setOnClickListener(new b() {
      @Override
      public void a(View v) {
        target.post(new CardInputClearAction(target));
      }
    });
    view = c.c(source, R.id.convenience_fee_tooltip_icon, "method 'onConvenienceFeeTooltipClick'");
    convenienceFeeTooltipIcon = view;
    view.setOnClickListener(new b() {
      @Override
      public void a(View v) {
        target.post(new GooglePaySelectAction(target));
      }
    });
  }

  @Override
  public void unbind() {
    AddPaymentMethodFragment target = this.target;
    // A repeated unbind throws here because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bankAccountCardView = null;
    target.creditDebitCardView = null;
    target.googleWalletCardView = null;
    target.acceptedCardsText = null;
    target.convenienceFeeTooltipText = null;
    target.convenienceFeeGroup = null;

    bankAccountCard.setOnClickListener(null);
    bankAccountCard = null;
    creditDebitCard.setOnClickListener(null);
    creditDebitCard = null;
    googleWalletCard.setOnClickListener(null);
    googleWalletCard = null;
    cancelButton.setOnClickListener(null);
    cancelButton = null;
    convenienceFeeTooltipIcon.setOnClickListener(null);
    convenienceFeeTooltipIcon = null;

    // The base unbind runs only after this screen's listeners have been removed.
    super.unbind();
  }
}
