/*
 * Binds the automatic payments card's views into its fragment. A click on the card button becomes
 * a new AutomaticPaymentsCardAction passed to the fragment's performAction. The button view is
 * stored twice: in the target's cardButton field and in this binding's cardButtonView. This lets
 * unbind null the target's field first and still detach the listener afterwards through the
 * binding's own reference.
 */
package com.solretia.weenergies.screens.paymentoptions;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import com.solretia.weenergies.base.BaseFragment_ViewBinding;
import com.wecenergygroup.wps.R;

import app.payment.summary.AutomaticPaymentsCardAction;

import q.b.b;
import q.b.c;

public final class AutomaticPaymentsCardFragment_ViewBinding extends BaseFragment_ViewBinding {
  public AutomaticPaymentsCardFragment target;

  public View cardButtonView;

  public AutomaticPaymentsCardFragment_ViewBinding(final AutomaticPaymentsCardFragment target,
      View source) {
    super(target, source);

    this.target = target;

    target.label = c.b(c.c(source, R.id.enrollment_label, "field 'label'"), R.id.enrollment_label, "field 'label'", ImageView.class);
    target.autopayBody = c.b(c.c(source, R.id.body, "field 'autopayBody'"), R.id.body, "field 'autopayBody'", TextView.class);
    target.enrolledViewGroup = c.b(c.c(source, R.id.enrolled_group, "field 'enrolledViewGroup'"), R.id.enrolled_group, "field 'enrolledViewGroup'", Group.class);
    target.dueDate = c.b(c.c(source, R.id.next_due_date, "field 'dueDate'"), R.id.next_due_date, "field 'dueDate'", TextView.class);
    target.bankAccount = c.b(c.c(source, R.id.bank_account, "field 'bankAccount'"), R.id.bank_account, "field 'bankAccount'", TextView.class);
    // A single lookup serves both as the cardButton field and as the click source, so the field
    // and the listener's view are always the same view.
    View view = c.c(source, R.id.autopay_card_button, "field 'cardButton' and method 'onLearnMoreClicked'");
    target.cardButton = c.b(view, R.id.autopay_card_button, "field 'cardButton'", Button.class);
    cardButtonView = view;
    view.setOnClickListener(new b() {
      @Override
      public void a(View clicked) {
        // Each click builds a fresh action around the fragment; nothing is reused between clicks.
        target.performAction(new AutomaticPaymentsCardAction(target));
      }
    });
  }

  @Override
  public void unbind() {
    AutomaticPaymentsCardFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.label = null;
    target.autopayBody = null;
    target.enrolledViewGroup = null;
    target.dueDate = null;
    target.bankAccount = null;
    target.cardButton = null;

    // Removing the listener drops the anonymous class's reference to the fragment. Without it, the
    // button could keep the fragment reachable after unbind.
    cardButtonView.setOnClickListener(null);
    cardButtonView = null;

    super.unbind();
  }
}
