/*
 * Wires a bank-account card screen to its layout. The parent binding sets up the shared cancel
 * control first; this one then stores the header and the two card text fields on the target and
 * makes taps on the left and right cards call the target's matching handlers. unbind clears the
 * target's fields and both click listeners, then hands off to the parent, so the parent's cleanup
 * runs last.
 */
package com.solretia.weenergies.screens.carddetail;

import android.view.View;
import android.widget.TextView;

import com.wecenergygroup.wps.R;

import q.b.b;
import q.b.c;

public class BankAccountCardFragment_ViewBinding extends BaseAddBankAccountFragment_ViewBinding {
  public BankAccountCardFragment target;

  public View leftCardView;

  public View rightCardView;

  /**
   * The parent constructor runs first, so the toolbar cancel listener is attached before these
   * fields are set.
   */
  public BankAccountCardFragment_ViewBinding(final BankAccountCardFragment target, View source) {
    super(target, source);

    this.target = target;

    target.headerTextView = c.b(c.c(source, R.id.card_buttons_header, "field 'headerTextView'"),
        R.id.card_buttons_header, "field 'headerTextView'", TextView.class);
    View view;
    view = c.c(source, R.id.left_card, "field 'leftCard' and method 'onLeftCardClick'");
    target.leftCard = c.b(view, R.id.left_card, "field 'leftCard'", TextView.class);
    // The View is kept in this binding as well as in the target's field, so unbind can still
    // detach its listener after the target's fields are nulled.
    leftCardView = view;
    view.setOnClickListener(new b() {
      @Override
      public void a(View v) {
        target.onLeftCardClick();
      }
    });
    view = c.c(source, R.id.right_card, "field 'rightCard' and method 'onRightCardClick'");
    target.rightCard = c.b(view, R.id.right_card, "field 'rightCard'", TextView.class);
    rightCardView = view;
    view.setOnClickListener(new b() {
      @Override
      public void a(View v) {
        target.onRightCardClick();
      }
    });
  }

  @Override
  public void unbind() {
    BankAccountCardFragment target = this.target;
    // Because target is nulled right after this check, a second call throws, so unbind can succeed
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerTextView = null;
    target.leftCard = null;
    target.rightCard = null;

    leftCardView.setOnClickListener(null);
    leftCardView = null;
    rightCardView.setOnClickListener(null);
    rightCardView = null;

    super.unbind();
  }
}
