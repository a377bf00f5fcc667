/*
 * Attaches the storm mode screen's views to a StormModeFragment: 30 typed fields are filled from
 * source, five of them also get listeners, and three more views get listeners only. Each
 * listener's a(View) builds a new action around the fragment and passes it to the fragment's post
 * method, so the handling itself lives in those action classes. Every view with a listener is kept
 * in a field of this binding so that unbind can detach it. unbind may run once; it nulls the
 * fragment's 30 view fields, removes the eight listeners and then calls
 * BaseFragment_ViewBinding.unbind.
 */
package com.solretia.weenergies.screens.stormmode;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.solretia.weenergies.base.BaseFragment_ViewBinding;
import com.solretia.weenergies.view.AdapterView;
import com.solretia.weenergies.view.HtmlTextView;
import com.solretia.weenergies.view.OutageProgressBar;
import com.wecenergygroup.wps.R;

import app.bill.breakdown2.EmitFirstValueAction;
import app.bill.breakdown2.EmitSecondValueAction;
import app.bill.breakdown2.EmitThirdValueAction;
import app.bill.breakdown2.GasEmergencySelector;
import app.bill.breakdown2.RefreshAndEmitAction;
import app.bill.breakdown2.StormModeAccountRefresh;
import app.bill.breakdown2.StormModeDismissAction;
import app.bill.breakdown2.StormModeMapLinkAction;

import java.util.Objects;

import q.b.b;
import q.b.c;

public final class StormModeFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Non-null from construction until the first unbind, which treats null here as already cleared.
   */
  public StormModeFragment fragment;

  /**
   * These eight view references exist so that unbind can call setOnClickListener(null) on each.
   * The make payment, view bill and onboarding views have no matching field on the fragment.
   */
  public View reportOutageView;

  public View callSupportView;

  public View outageMapView;

  public View outageSafetyView;

  public View outageAlertsView;

  public View makePaymentView;

  public View viewBillView;

  public View onboardingView;

  public StormModeFragment_ViewBinding(final StormModeFragment target, View source) {
    // The base binding runs first, so BaseFragment_ViewBinding has done its part before this
    // screen's fields are filled.
    super(target, source);

    this.fragment = target;

    View view;
    // Plain fields are filled one at a time. A field that also takes a listener reuses the single
    // View from c.c for both the cast field and the listener, so both refer to the same object.
    target.lightbulb = c.b(c.c(source, R.id.lightbulb, "field 'lightbulb'"), R.id.lightbulb, "field 'lightbulb'", ImageView.class);
    target.title = c.b(c.c(source, R.id.outage_status_title, "field 'title'"), R.id.outage_status_title, "field 'title'", TextView.class);
    target.message = c.b(c.c(source, R.id.outage_status_message, "field 'message'"), R.id.outage_status_message, "field 'message'", HtmlTextView.class);
    target.messageGasOnly = c.b(c.c(source, R.id.outage_status_message_gas_only, "field 'messageGasOnly'"), R.id.outage_status_message_gas_only, "field 'messageGasOnly'", HtmlTextView.class);
    target.lastUpdatedDate = c.b(c.c(source, R.id.outage_status_date, "field 'lastUpdatedDate'"), R.id.outage_status_date, "field 'lastUpdatedDate'", TextView.class);
    view = c.c(source, R.id.report_outage_button, "field 'reportOutageButton' and method 'onReportOutageClick'");
    target.reportOutageButton = c.b(view, R.id.report_outage_button, "field 'reportOutageButton'", Button.class);
    this.reportOutageView = view;
    view.setOnClickListener(new b() {
      @Override
      public void a(View p0) {
        // Every listener in this file follows the same shape: take the captured fragment, pass it
        // through requireNonNull (which throws NullPointerException if it is null), then post a
        // freshly built action. A new action object is therefore created on each call to a.
        final StormModeFragment receiver = target;
        Objects.requireNonNull(receiver);
        receiver.post(new EmitSecondValueAction(receiver));
      }
    });
    view = c.c(source, R.id.call_support_button, "field 'callSupportButton' and method 'onCallSupportClick'");
    target.callSupportButton = c.b(view, R.id.call_support_button, "field 'callSupportButton'", Button.class);
    this.callSupportView = view;
    view.setOnClickListener(new b() {
      @Override
      public void a(View p0) {
        final StormModeFragment receiver = target;
        Objects.requireNonNull(receiver);
        // The listener does not call any fragment method named onCallSupportClick; it posts
        // GasEmergencySelector, so this button's behaviour is decided by that class.
        receiver.post(new GasEmergencySelector(receiver));
      }
    });
    // The fields from here up to the map container are display-only; none gets a listener, and
    // each is nulled in unbind.
    target.statusBar = c.b(c.c(source, R.id.status_bar, "field 'statusBar'"), R.id.status_bar, "field 'statusBar'", OutageProgressBar.class);
    target.emergencyText = c.b(c.c(source, R.id.emergency, "field 'emergencyText'"), R.id.emergency, "field 'emergencyText'", HtmlTextView.class);
    target.startTime = c.b(c.c(source, R.id.start_time, "field 'startTime'"), R.id.start_time, "field 'startTime'", TextView.class);
    target.estimatedRestorationTime = c.b(c.c(source, R.id.ert, "field 'estimatedRestorationTime'"), R.id.ert, "field 'estimatedRestorationTime'", TextView.class);
    target.customersAffected = c.b(c.c(source, R.id.customer_affected, "field 'customersAffected'"), R.id.customer_affected, "field 'customersAffected'", TextView.class);
    target.crewStatus = c.b(c.c(source, R.id.crew_status, "field 'crewStatus'"), R.id.crew_status, "field 'crewStatus'", TextView.class);
    target.cause = c.b(c.c(source, R.id.cause, "field 'cause'"), R.id.cause, "field 'cause'", TextView.class);
    target.lastUpdated = c.b(c.c(source, R.id.last_updated, "field 'lastUpdated'"), R.id.last_updated, "field 'lastUpdated'", TextView.class);
    target.summaryContainer = c.b(c.c(source, R.id.summary_container, "field 'summaryContainer'"), R.id.summary_container, "field 'summaryContainer'", ConstraintLayout.class);
    target.footerMessage = c.b(c.c(source, R.id.footer_message, "field 'footerMessage'"), R.id.footer_message, "field 'footerMessage'", TextView.class);
    target.callDownedWire = c.b(c.c(source, R.id.call_downed_wire, "field 'callDownedWire'"), R.id.call_downed_wire, "field 'callDownedWire'", TextView.class);
    target.callDownedWireBullet = c.b(c.c(source, R.id.call_downed_wire_bullet, "field 'callDownedWireBullet'"), R.id.call_downed_wire_bullet, "field 'callDownedWireBullet'", TextView.class);
    target.callGasEmergency = c.b(c.c(source, R.id.call_gas_emergency, "field 'callGasEmergency'"), R.id.call_gas_emergency, "field 'callGasEmergency'", TextView.class);
    target.statusContainer = c.b(c.c(source, R.id.status_container, "field 'statusContainer'"), R.id.status_container, "field 'statusContainer'", ConstraintLayout.class);
    // The billing title and both billing containers are filled as plain fields, while
    // make_payment_container and view_bill_container are wired further down with listeners only.
    target.paymentsBillingsTitle = c.b(c.c(source, R.id.billings_and_payments_title, "field 'paymentsBillingsTitle'"), R.id.billings_and_payments_title, "field 'paymentsBillingsTitle'", TextView.class);
    target.paymentsBillingsContainer = c.b(c.c(source, R.id.billings_and_payments_container, "field 'paymentsBillingsContainer'"), R.id.billings_and_payments_container, "field 'paymentsBillingsContainer'", ConstraintLayout.class);
    target.paymentsBillingsNoBillContainer = c.b(c.c(source, R.id.billings_and_payments_no_bill_container, "field 'paymentsBillingsNoBillContainer'"), R.id.billings_and_payments_no_bill_container, "field 'paymentsBillingsNoBillContainer'", ConstraintLayout.class);
    // This AdapterView is the app's class from com.solretia.weenergies.view, not
    // android.widget.AdapterView.
    target.accountStatusList = c.b(c.c(source, R.id.account_status_list, "field 'accountStatusList'"), R.id.account_status_list, "field 'accountStatusList'", AdapterView.class);
    target.balanceView = c.b(c.c(source, R.id.total_account_balance, "field 'balanceView'"), R.id.total_account_balance, "field 'balanceView'", TextView.class);
    target.dueDateView = c.b(c.c(source, R.id.due_date, "field 'dueDateView'"), R.id.due_date, "field 'dueDateView'", TextView.class);
    // The map, safety and alerts containers are each both a ConstraintLayout field and a listener
    // view, so they appear in both halves of unbind.
    view = c.c(source, R.id.outage_map_container, "field 'outageMapContainer' and method 'onOutageMapClick'");
    target.outageMapContainer = c.b(view, R.id.outage_map_container, "field 'outageMapContainer'", ConstraintLayout.class);
    this.outageMapView = view;
    view.setOnClickListener(new b() {
      @Override
      public void a(View p0) {
        final StormModeFragment receiver = target;
        Objects.requireNonNull(receiver);
        receiver.post(new StormModeMapLinkAction(receiver));
      }
    });
    view = c.c(source, R.id.outage_safety_container, "field 'outageSafetyContainer' and method 'onOutageSafetyInfoClick'");
    target.outageSafetyContainer = c.b(view, R.id.outage_safety_container, "field 'outageSafetyContainer'", ConstraintLayout.class);
    this.outageSafetyView = view;
    view.setOnClickListener(new b() {
      @Override
      public void a(View p0) {
        final StormModeFragment receiver = target;
        Objects.requireNonNull(receiver);
        receiver.post(new EmitFirstValueAction(receiver));
      }
    });
    view = c.c(source, R.id.outage_alerts_container, "field 'outageAlertsContainer' and method 'onOutageAlertslick'");
    target.outageAlertsContainer = c.b(view, R.id.outage_alerts_container, "field 'outageAlertsContainer'", ConstraintLayout.class);
    this.outageAlertsView = view;
    view.setOnClickListener(new b() {
      @Override
      public void a(View p0) {
        final StormModeFragment receiver = target;
        Objects.requireNonNull(receiver);
        // As above, the listener ignores the method name in the string and posts
        // StormModeDismissAction directly.
        receiver.post(new StormModeDismissAction(receiver));
      }
    });
    // The last three views get listeners but no fragment field, so the fragment cannot reach them;
    // unbind only nulls the binding's references to them.
    view = c.c(source, R.id.make_payment_container, "method 'onMakePaymentClick'");
    this.makePaymentView = view;
    view.setOnClickListener(new b() {
      @Override
      public void a(View p0) {
        final StormModeFragment receiver = target;
        Objects.requireNonNull(receiver);
        receiver.post(new StormModeAccountRefresh(receiver));
      }
    });
    view = c.c(source, R.id.view_bill_container, "method 'onViewMyBillClick'");
    this.viewBillView = view;
    view.setOnClickListener(new b() {
      @Override
      public void a(View p0) {
        final StormModeFragment receiver = target;
        Objects.requireNonNull(receiver);
        receiver.post(new EmitThirdValueAction(receiver));
      }
    });
    view = c.c(source, R.id.onboarding_container, "method 'onStartOnboardingClick'");
    this.onboardingView = view;
    view.setOnClickListener(new b() {
      @Override
      public void a(View p0) {
        final StormModeFragment receiver = target;
        Objects.requireNonNull(receiver);
        receiver.post(new RefreshAndEmitAction(receiver));
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy keeps the fragment reachable while its fields are nulled after this.fragment
    // is cleared.
    final StormModeFragment target = this.fragment;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before any other work so that a second unbind throws IllegalStateException at the
    // check, instead of a NullPointerException from setOnClickListener on references that are
    // already null.
    this.fragment = null;

    // All 30 fields filled in the constructor are nulled, including the five that also carry
    // listeners, so afterwards the fragment holds no view from this binding.
    target.lightbulb = null;
    target.title = null;
    target.message = null;
    target.messageGasOnly = null;
    target.lastUpdatedDate = null;
    target.reportOutageButton = null;
    target.callSupportButton = null;
    target.statusBar = null;
    target.emergencyText = null;
    target.startTime = null;
    target.estimatedRestorationTime = null;
    target.customersAffected = null;
    target.crewStatus = null;
    target.cause = null;
    target.lastUpdated = null;
    target.summaryContainer = null;
    target.footerMessage = null;
    target.callDownedWire = null;
    target.callDownedWireBullet = null;
    target.callGasEmergency = null;
    target.statusContainer = null;
    target.paymentsBillingsTitle = null;
    target.paymentsBillingsContainer = null;
    target.paymentsBillingsNoBillContainer = null;
    target.accountStatusList = null;
    target.balanceView = null;
    target.dueDateView = null;
    target.outageMapContainer = null;
    target.outageSafetyContainer = null;
    target.outageAlertsContainer = null;

    // Each of these eight views had setOnClickListener called on it in the constructor, so on a
    // fully constructed binding none is null here; the listeners are detached before the
    // references are dropped.
    this.reportOutageView.setOnClickListener(null);
    this.reportOutageView = null;
    this.callSupportView.setOnClickListener(null);
    this.callSupportView = null;
    this.outageMapView.setOnClickListener(null);
    this.outageMapView = null;
    this.outageSafetyView.setOnClickListener(null);
    this.outageSafetyView = null;
    this.outageAlertsView.setOnClickListener(null);
    this.outageAlertsView = null;
    this.makePaymentView.setOnClickListener(null);
    this.makePaymentView = null;
    this.viewBillView.setOnClickListener(null);
    this.viewBillView = null;
    this.onboardingView.setOnClickListener(null);
    this.onboardingView = null;

    // The base binding is released last, after this screen's own fields and listeners.
    super.unbind();
  }
}
