/*
 * Binds a StormModeMyBillActivity's due date, balance, payment button and two lists to views in
 * the source hierarchy, and attaches a handler to the payment button that runs a BillLoadAction
 * against the activity. The constructor runs the base binding first and then assigns each field by
 * resource id. unbind reverses this: it clears the activity's fields, detaches the handler, and
 * then lets the base binding release its own state. Each binding can be unbound only once, because
 * a second call finds target already null and throws.
 */
package com.solretia.weenergies.screens.stormmode;

import android.view.View;
import android.widget.TextView;

import com.solretia.weenergies.base.BaseActivity_ViewBinding;
import com.solretia.weenergies.screens.billdetails.ExpandableBillList;
import com.solretia.weenergies.view.AdapterView;
import com.wecenergygroup.wps.R;

import app.bill.breakdown2.BillLoadAction;

import q.b.b;
import q.b.c;

public final class StormModeMyBillActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Kept so unbind can reach the activity; unbind sets it to null, and that is how a repeated
   * unbind is detected.
   */
  public StormModeMyBillActivity target;

  /**
   * Holds the raw payment view apart from the activity's typed makePaymentButton field, so unbind
   * can still detach the handler after that field is cleared.
   */
  public View makePaymentView;

  public StormModeMyBillActivity_ViewBinding(final StormModeMyBillActivity target, View source) {
    super(target, source);

    this.target = target;

    target.dueDateView = c.b(c.c(source, R.id.due_date, "field 'dueDateView'"), R.id.due_date, "field 'dueDateView'", TextView.class);
    target.balanceSymbol = c.b(c.c(source, R.id.bill_details_total_amount_due_symbol, "field 'balanceSymbol'"), R.id.bill_details_total_amount_due_symbol, "field 'balanceSymbol'", TextView.class);
    target.balanceView = c.b(c.c(source, R.id.total_account_balance, "field 'balanceView'"), R.id.total_account_balance, "field 'balanceView'", TextView.class);
    // The payment view is looked up once and reused for both the typed field and the click
    // handler, so both refer to the same object.
    View view = c.c(source, R.id.make_payment_button, "field 'makePaymentButton' and method 'onMakePaymentClicked'");
    target.makePaymentButton = c.b(view, R.id.make_payment_button, "field 'makePaymentButton'", TextView.class);
    makePaymentView = view;
    view.setOnClickListener(new b() {
      @Override
      public void a(View p0) {
        // Each time the handler runs it builds a new BillLoadAction around the activity, which
        // target captures from the constructor parameter.
        target.runAction(new BillLoadAction(target));
      }
    });
    target.expandableList = c.b(c.c(source, R.id.expandable_bill_items_list, "field 'expandableList'"), R.id.expandable_bill_items_list, "field 'expandableList'", ExpandableBillList.class);
    target.accountStatusList = c.b(c.c(source, R.id.account_status_list, "field 'accountStatusList'"), R.id.account_status_list, "field 'accountStatusList'", AdapterView.class);
  }

  @Override
  public void unbind() {
    // Copies target into a local before the field is nulled, so the activity's fields can still be
    // cleared below.
    StormModeMyBillActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dueDateView = null;
    target.balanceSymbol = null;
    target.balanceView = null;
    target.makePaymentButton = null;
    target.expandableList = null;
    target.accountStatusList = null;

    // Removing the listener drops the anonymous handler, and with it the handler's captured
    // reference to the activity.
    makePaymentView.setOnClickListener(null);
    makePaymentView = null;

    // Base cleanup runs last, after this subclass has released everything it set up.
    super.unbind();
  }
}
