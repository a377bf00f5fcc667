/*
 * Binds a pay-arrangement plan details fragment to its layout and routes its taps. There are two
 * expandable rows, paid and remaining, and each consists of a value text, an arrow image and a
 * label. All three views of a row get a debounced listener that calls the same fragment method, so
 * tapping any part of a row has the same effect. The breakdown lists, past-due, outstanding and
 * terms texts are only stored, and the primary button runs a PlanDetailsAccountsLoader. Each view
 * with a listener is also kept in a binding field so that unbind can detach the listener before
 * clearing the fragment's fields.
 */
package com.solretia.weenergies.screens.zennevia;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solretia.weenergies.base.BaseFragment_ViewBinding;
import com.wecenergygroup.wps.R;

import app.zennevia.PlanDetailsAccountsLoader;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public final class PayArrangementPlanDetailsFragment_ViewBinding extends BaseFragment_ViewBinding {
  public PayArrangementPlanDetailsFragment target;

  /**
   * Each view field here holds a view that received a listener. unbind uses all seven to detach
   * them, including the two labels, which have no fragment field.
   */
  public View viewPaid;

  public View viewPaidArrow;

  public View viewRemaining;

  public View viewRemainingArrow;

  public View viewPaidLabel;

  public View viewRemainingLabel;

  public View viewPrimaryButton;

  public PayArrangementPlanDetailsFragment_ViewBinding(
      final PayArrangementPlanDetailsFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.pastDueView = Utils.castView(Utils.findRequiredView(source, R.id.pay_arrangement_details_arrangement_amount, "field 'pastDueView'"), R.id.pay_arrangement_details_arrangement_amount, "field 'pastDueView'", TextView.class);
    // A tap on the paid value text calls onPaidRowClick, the same as a tap on the paid arrow and
    // the paid label further down.
    view = Utils.findRequiredView(source, R.id.pay_arrangement_details_paid, "field 'paidView' and method 'onPaidRowClick'");
    target.paidView = Utils.castView(view, R.id.pay_arrangement_details_paid, "field 'paidView'", TextView.class);
    viewPaid = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPaidRowClick();
      }
    });
    // The paid breakdown list itself gets no listener.
    target.paidList = Utils.castView(Utils.findRequiredView(source, R.id.pay_arrangement_details_paid_breakdown, "field 'paidList'"), R.id.pay_arrangement_details_paid_breakdown, "field 'paidList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.pay_arrangement_details_paid_arrow, "field 'paidArrow' and method 'onPaidRowClick'");
    target.paidArrow = Utils.castView(view, R.id.pay_arrangement_details_paid_arrow, "field 'paidArrow'", ImageView.class);
    viewPaidArrow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPaidRowClick();
      }
    });
    // The remaining row mirrors the paid row: its value, arrow and label all call
    // onRemainingRowClick.
    view = Utils.findRequiredView(source, R.id.pay_arrangement_details_remaining, "field 'remainingView' and method 'onRemainingRowClick'");
    target.remainingView = Utils.castView(view, R.id.pay_arrangement_details_remaining, "field 'remainingView'", TextView.class);
    viewRemaining = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRemainingRowClick();
      }
    });
    target.outstandingView = Utils.castView(Utils.findRequiredView(source, R.id.pay_arrangement_details_outstanding, "field 'outstandingView'"), R.id.pay_arrangement_details_outstanding, "field 'outstandingView'", TextView.class);
    target.remainingList = Utils.castView(Utils.findRequiredView(source, R.id.pay_arrangement_details_remaining_breakdown, "field 'remainingList'"), R.id.pay_arrangement_details_remaining_breakdown, "field 'remainingList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.pay_arrangement_details_remaining_arrow, "field 'remainingArrow' and method 'onRemainingRowClick'");
    target.remainingArrow = Utils.castView(view, R.id.pay_arrangement_details_remaining_arrow, "field 'remainingArrow'", ImageView.class);
    viewRemainingArrow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRemainingRowClick();
      }
    });
    target.termsView = Utils.castView(Utils.findRequiredView(source, R.id.pay_arrangement_details_terms, "field 'termsView'"), R.id.pay_arrangement_details_terms, "field 'termsView'", TextView.class);
    // The labels are only click targets and are not stored on the fragment, so viewPaidLabel and
    // viewRemainingLabel are the only references to them here.
    view = Utils.findRequiredView(source, R.id.pay_arrangement_details_paid_label, "method 'onPaidRowClick'");
    viewPaidLabel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPaidRowClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_arrangement_details_remaining_label, "method 'onRemainingRowClick'");
    viewRemainingLabel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRemainingRowClick();
      }
    });
    // Each tap on the primary button builds a new PlanDetailsAccountsLoader around the fragment
    // and passes it to runAction.
    view = Utils.findRequiredView(source, R.id.pay_arrangement_details_primary_button, "method 'onPrimaryButtonClick'");
    viewPrimaryButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.runAction(new PlanDetailsAccountsLoader(target));
      }
    });
  }

  @Override
  public void unbind() {
    PayArrangementPlanDetailsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nine fragment fields are cleared here and seven listeners are removed below. The counts
    // differ because the labels and the primary button have no fragment field, while several
    // stored views have no listener.
    target.pastDueView = null;
    target.paidView = null;
    target.paidList = null;
    target.paidArrow = null;
    target.remainingView = null;
    target.outstandingView = null;
    target.remainingList = null;
    target.remainingArrow = null;
    target.termsView = null;

    viewPaid.setOnClickListener(null);
    viewPaid = null;
    viewPaidArrow.setOnClickListener(null);
    viewPaidArrow = null;
    viewRemaining.setOnClickListener(null);
    viewRemaining = null;
    viewRemainingArrow.setOnClickListener(null);
    viewRemainingArrow = null;
    viewPaidLabel.setOnClickListener(null);
    viewPaidLabel = null;
    viewRemainingLabel.setOnClickListener(null);
    viewRemainingLabel = null;
    viewPrimaryButton.setOnClickListener(null);
    viewPrimaryButton = null;

    // The base class unbind runs last, after this class has cleared its own fields.
    super.unbind();
  }
}
