/*
 * Binds the payment arrangement card's views into its fragment, including a details group and an
 * HtmlTextView for the remaining installments. Card button clicks pass a new
 * PaymentArrangementCardAction to performAction. The button view is looked up once and stored in
 * both the target's cardButton and this binding's cardButtonView. unbind uses cardButtonView to
 * detach the listener after the target's fields are cleared, and then calls the base unbind.
 */
package com.solretia.weenergies.screens.paymentoptions;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import com.solretia.weenergies.base.BaseFragment_ViewBinding;
import com.solretia.weenergies.view.HtmlTextView;
import com.wecenergygroup.wps.R;

import app.payment.summary.PaymentArrangementCardAction;

import q.b.b;
import q.b.c;

public final class PaymentArrangementCardFragment_ViewBinding extends BaseFragment_ViewBinding {
  public PaymentArrangementCardFragment target;

  public View cardButtonView;

  public PaymentArrangementCardFragment_ViewBinding(final PaymentArrangementCardFragment target,
      View source) {
    super(target, source);

    this.target = target;

    target.label = c.b(c.c(source, R.id.enrollment_label, "field 'label'"), R.id.enrollment_label, "field 'label'", ImageView.class);
    target.body = c.b(c.c(source, R.id.body, "field 'body'"), R.id.body, "field 'body'", TextView.class);
    target.detailsGroup = c.b(c.c(source, R.id.plan_details, "field 'detailsGroup'"), R.id.plan_details, "field 'detailsGroup'", Group.class);
    target.amountHeader = c.b(c.c(source, R.id.amount_header, "field 'amountHeader'"), R.id.amount_header, "field 'amountHeader'", TextView.class);
    target.amountView = c.b(c.c(source, R.id.amount, "field 'amountView'"), R.id.amount, "field 'amountView'", TextView.class);
    target.remainingInstallments = c.b(c.c(source, R.id.remaining_installments, "field 'remainingInstallments'"), R.id.remaining_installments, "field 'remainingInstallments'", HtmlTextView.class);
    // The lookup's description names both the field and the handler method, because this single
    // view supplies the cardButton field and the click source.
    View view = c.c(source, R.id.pay_arrangement_card_button, "field 'cardButton' and method 'onCardButtonClicked'");
    target.cardButton = c.b(view, R.id.pay_arrangement_card_button, "field 'cardButton'", Button.class);
    cardButtonView = view;
    view.setOnClickListener(new b() {
      @Override
      public void a(View clicked) {
        // The listener uses the final target captured at construction time, so unbind must remove
        // it to release that reference.
        target.performAction(new PaymentArrangementCardAction(target));
      }
    });
  }

  @Override
  public void unbind() {
    PaymentArrangementCardFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.label = null;
    target.body = null;
    target.detailsGroup = null;
    target.amountHeader = null;
    target.amountView = null;
    target.remainingInstallments = null;
    target.cardButton = null;

    cardButtonView.setOnClickListener(null);
    cardButtonView = null;

    super.unbind();
  }
}
