/*
 * Binds the date, card, transaction id, amount, automatic payment label and cancel button views of
 * a payment history row into its view holder, and clears them on unbind. The constructor also
 * performs one lookup whose result it never stores. Because of that, unbind clears six fields even
 * though the constructor makes seven lookups.
 */
package com.solretia.weenergies.screens.paymenthistory;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.wecenergygroup.wps.R;

import q.b.c;

public final class PaymentHistoryTransactionViewHolder_ViewBinding implements Unbinder {
  public PaymentHistoryTransactionViewHolder target;

  public PaymentHistoryTransactionViewHolder_ViewBinding(PaymentHistoryTransactionViewHolder target,
      View source) {
    this.target = target;

    // The transaction layout is looked up and type-checked but not stored.
    c.b(c.c(source, R.id.transaction, "field 'transaction'"), R.id.transaction, "field 'transaction'", ConstraintLayout.class);
    target.date = c.b(c.c(source, R.id.date, "field 'date'"), R.id.date, "field 'date'", TextView.class);
    target.cardInformation = c.b(c.c(source, R.id.card_information, "field 'cardInformation'"), R.id.card_information, "field 'cardInformation'", TextView.class);
    target.transactionId = c.b(c.c(source, R.id.transaction_id, "field 'transactionId'"), R.id.transaction_id, "field 'transactionId'", TextView.class);
    target.amount = c.b(c.c(source, R.id.amount, "field 'amount'"), R.id.amount, "field 'amount'", TextView.class);
    // No click listener is set on the cancel button in this binding. unbind therefore only nulls
    // the field and has no listener to detach.
    target.cancelPaymentButton = c.b(c.c(source, R.id.cancel_payment_button, "field 'cancelPaymentButton'"), R.id.cancel_payment_button, "field 'cancelPaymentButton'", ImageButton.class);
    target.automaticPayment = c.b(c.c(source, R.id.automatic_payment_label, "field 'automaticPayment'"), R.id.automatic_payment_label, "field 'automaticPayment'", TextView.class);
  }

  @Override
  public void unbind() {
    PaymentHistoryTransactionViewHolder target = this.target;
    // A null target means unbind already ran, and a second call throws rather than clearing fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.date = null;
    target.cardInformation = null;
    target.transactionId = null;
    target.amount = null;
    target.cancelPaymentButton = null;
    target.automaticPayment = null;
  }
}
