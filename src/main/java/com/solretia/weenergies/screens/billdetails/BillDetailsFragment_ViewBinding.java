/*
 * Wires BillDetailsFragment to its layout. The constructor fills the fragment's view fields from
 * ids in the source view: the scroll container, due date, balance, expandable bill list, account
 * status list and default and empty groups. It also gives eight clickable views handlers that each
 * post one app.bill.breakdown action built with the fragment. Each clickable view is kept in a
 * field of this binding, so unbind can null the fragment's fields, detach the eight listeners and
 * then run the base fragment binding's unbind. A second unbind call throws because target is
 * already null.
 */
package com.solretia.weenergies.screens.billdetails;

import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.solretia.weenergies.base.BaseFragment_ViewBinding;
import com.solretia.weenergies.view.AdapterView;
import com.solretia.weenergies.view.SquareCardView;
import com.wecenergygroup.wps.R;

import app.bill.breakdown.BillDetailsRefreshAction;
import app.bill.breakdown.BillSelectorRefresher;
import app.bill.breakdown.ClearStateAction;
import app.bill.breakdown.CustomerServiceAction;
import app.bill.breakdown.LaunchBrowserAction;
import app.bill.breakdown.ReloadBillSelectorAction;
import app.bill.breakdown.TechnicalSupportAction;
import app.bill.breakdown.ViewBillPdfAction;

import q.b.b;
import q.b.c;

public final class BillDetailsFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * The fragment receiving the bound views; it is non-null from construction until unbind, which
   * treats null as a sign of a repeated call.
   */
  public BillDetailsFragment target;

  /**
   * These eight View fields keep each view that received a click listener, including four that
   * have no matching fragment field, so unbind can still reach them.
   */
  public View viewBillInsertsCardView;

  public View billingPeriodView;

  public View makePaymentView;

  public View paymentOptionsCardView;

  public View viewTransactionsCardView;

  public View viewBillPdfCardView;

  public View customerServiceCallLinkView;

  public View technicalSupportCallLinkView;

  public BillDetailsFragment_ViewBinding(final BillDetailsFragment target, View source) {
    // The base binding is built first, with the same target and source, before any of this
    // screen's fields are filled.
    super(target, source);
    this.target = target;

    View view;
    target.scrollContainer = c.b(c.c(source, R.id.nested_scroll_container, "field 'scrollContainer'"), R.id.nested_scroll_container, "field 'scrollContainer'", NestedScrollView.class);
    // One local view serves two roles for a clickable element: the raw result stays in
    // billingPeriodView for listener cleanup, while the TextView-typed result goes into the
    // fragment.
    view = c.c(source, R.id.billing_period_selector, "field 'billingPeriodView' and method 'onViewBillHistoryClicked'");
    target.billingPeriodView = c.b(view, R.id.billing_period_selector, "field 'billingPeriodView'", TextView.class);
    billingPeriodView = view;
    view.setOnClickListener(new b() {
      @Override
      public void a(View v) {
        // Handlers capture the final target parameter, not this.target, so nulling the binding's
        // field in unbind does not cut them off; unbind removes the listeners from the views
        // instead.
        target.post(new BillDetailsRefreshAction(target));
      }
    });
    target.dueDateView = c.b(c.c(source, R.id.due_date, "field 'dueDateView'"), R.id.due_date, "field 'dueDateView'", TextView.class);
    target.balanceSymbol = c.b(c.c(source, R.id.bill_details_total_amount_due_symbol, "field 'balanceSymbol'"), R.id.bill_details_total_amount_due_symbol, "field 'balanceSymbol'", TextView.class);
    target.balanceView = c.b(c.c(source, R.id.total_account_balance, "field 'balanceView'"), R.id.total_account_balance, "field 'balanceView'", TextView.class);
    view = c.c(source, R.id.make_payment_button, "field 'makePaymentButton' and method 'onMakePaymentClicked'");
    target.makePaymentButton = c.b(view, R.id.make_payment_button, "field 'makePaymentButton'", TextView.class);
    makePaymentView = view;
    view.setOnClickListener(new b() {
      @Override
      public void a(View v) {
        target.post(new BillSelectorRefresher(target));
      }
    });
    target.expandableList = c.b(c.c(source, R.id.expandable_bill_items_list, "field 'expandableList'"), R.id.expandable_bill_items_list, "field 'expandableList'", ExpandableBillList.class);
    // defaultGroup and emptyGroup are stored as plain Views, with no second typed step, unlike the
    // other fields.
    target.defaultGroup = c.c(source, R.id.bill_details_default_group, "field 'defaultGroup'");
    target.emptyGroup = c.c(source, R.id.bill_details_empty_group, "field 'emptyGroup'");
    view = c.c(source, R.id.bill_detail_payment_options_card, "field 'paymentOptionsCard' and method 'onPaymentOptionDrawerClicked'");
    target.paymentOptionsCard = c.b(view, R.id.bill_detail_payment_options_card, "field 'paymentOptionsCard'", SquareCardView.class);
    paymentOptionsCardView = view;
    view.setOnClickListener(new b() {
      @Override
      public void a(View v) {
        target.post(new ClearStateAction(target));
      }
    });
    view = c.c(source, R.id.bill_detail_view_payment_history_card, "field 'viewTransactionsCard' and method 'onPaymentHistoryClicked'");
    target.viewTransactionsCard = c.b(view, R.id.bill_detail_view_payment_history_card, "field 'viewTransactionsCard'", SquareCardView.class);
    viewTransactionsCardView = view;
    view.setOnClickListener(new b() {
      @Override
      public void a(View v) {
        target.post(new ReloadBillSelectorAction(target));
      }
    });
    target.accountStatusList = c.b(c.c(source, R.id.account_status_list, "field 'accountStatusList'"), R.id.account_status_list, "field 'accountStatusList'", AdapterView.class);
    // From here on, the clickable views have a handler but no fragment field, so the view is kept
    // only in this binding's fields.
    view = c.c(source, R.id.bill_detail_view_bill_pdf_card, "method 'onOpenPdfBillClicked'");
    viewBillPdfCardView = view;
    view.setOnClickListener(new b() {
      @Override
      public void a(View v) {
        target.post(new ViewBillPdfAction(target));
      }
    });
    view = c.c(source, R.id.bill_detail_view_bill_inserts_card, "method 'onOpenBillInsertsClicked'");
    viewBillInsertsCardView = view;
    view.setOnClickListener(new b() {
      @Override
      public void a(View v) {
        target.post(new LaunchBrowserAction(target));
      }
    });
    view = c.c(source, R.id.bill_questions_customer_service_call_link, "method 'onCustomerServiceCallClicked'");
    customerServiceCallLinkView = view;
    view.setOnClickListener(new b() {
      @Override
      public void a(View v) {
        target.post(new CustomerServiceAction(target));
      }
    });
    view = c.c(source, R.id.bill_questions_technical_support_call_link, "method 'onTechnicalSupportCallClicked'");
    technicalSupportCallLinkView = view;
    view.setOnClickListener(new b() {
      @Override
      public void a(View v) {
        target.post(new TechnicalSupportAction(target));
      }
    });
  }

  @Override
  public void unbind() {
    BillDetailsFragment target = this.target;
    // Reading target into a local before nulling the field lets the lines below clear the
    // fragment's views even though this.target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scrollContainer = null;
    target.billingPeriodView = null;
    target.dueDateView = null;
    target.balanceSymbol = null;
    target.balanceView = null;
    target.makePaymentButton = null;
    target.expandableList = null;
    target.defaultGroup = null;
    target.emptyGroup = null;
    target.paymentOptionsCard = null;
    target.viewTransactionsCard = null;
    target.accountStatusList = null;

    // Listeners are removed through this binding's own view fields because the four handler-only
    // views exist nowhere else, and the fragment's fields were already nulled above.
    billingPeriodView.setOnClickListener(null);
    billingPeriodView = null;
    makePaymentView.setOnClickListener(null);
    makePaymentView = null;
    paymentOptionsCardView.setOnClickListener(null);
    paymentOptionsCardView = null;
    viewTransactionsCardView.setOnClickListener(null);
    viewTransactionsCardView = null;
    viewBillPdfCardView.setOnClickListener(null);
    viewBillPdfCardView = null;
    viewBillInsertsCardView.setOnClickListener(null);
    viewBillInsertsCardView = null;
    customerServiceCallLinkView.setOnClickListener(null);
    customerServiceCallLinkView = null;
    technicalSupportCallLinkView.setOnClickListener(null);
    technicalSupportCallLinkView = null;

    // The base binding's unbind runs last, after this screen's fields and listeners are cleared.
    super.unbind();
  }
}
