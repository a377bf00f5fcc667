/*
 * Attaches the support screen's cards to fields of a SupportActivity and wires seven views to
 * actions. The constructor stores the activity and fills eight SquareCardView fields from views
 * that c.c and c.b take out of source. It then sets a listener on seven views, and each listener's
 * a(View) hands a new action object to the activity's queueAction. The binding keeps its own
 * reference to every view with a listener so that unbind can detach it later. unbind may run once;
 * it clears the activity's fields, removes the listeners and then lets BaseActivity_ViewBinding
 * release its part.
 */
package com.solretia.weenergies.screens.settings.user.support;

import android.view.View;

import com.solretia.weenergies.base.BaseActivity_ViewBinding;
import com.solretia.weenergies.view.SquareCardView;
import com.wecenergygroup.wps.R;

import app.settings.support.actions.ContactCustomerServiceAction;
import app.settings.support.actions.ContactTechnicalSupportAction;
import app.settings.support.actions.OpenHomepageLinkAction;
import app.settings.support.actions.OpenOutageFaqAction;
import app.settings.support.actions.OpenStormFaqAction;
import app.settings.support.actions.ReportElectricEmergencyAction;
import app.settings.support.actions.ReportGasEmergencyAction;

import java.util.Objects;

import q.b.b;
import q.b.c;

public final class SupportActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null from construction until the first unbind, which treats null here as already cleared
   * and throws IllegalStateException on a second call.
   */
  public SupportActivity activity;

  public View electricEmergencyView;

  public View techSupportNumberView;

  public View websiteHomePageView;

  public View websiteFaqView;

  public View faqCardView;

  public View gasEmergencyView;

  public View customerServiceView;

  public SupportActivity_ViewBinding(final SupportActivity target, View source) {
    super(target, source);

    this.activity = target;

    target.emergencyTitleCard = c.b(c.c(source, R.id.emergency_card, "field 'emergencyTitleCard'"), R.id.emergency_card, "field 'emergencyTitleCard'", SquareCardView.class);
    View view;
    // The one View returned here is both cast into the activity's field and given a listener, and
    // it is kept in electricEmergencyView because unbind detaches the listener through that
    // reference.
    view = c.c(source, R.id.electric_emergency_number, "field 'electricEmergencyNumber' and method 'onElectricEmergencyClick'");
    target.electricEmergencyNumber = c.b(view, R.id.electric_emergency_number, "field 'electricEmergencyNumber'", SquareCardView.class);
    this.electricEmergencyView = view;
    view.setOnClickListener(new b() {
      @Override
      public void a(View p0) {
        // Each listener ignores its View argument and builds a fresh action around the captured
        // activity on every call to a, so two calls never share an action object.
        final SupportActivity receiver = target;
        // requireNonNull throws NullPointerException before queueAction is reached if the captured
        // activity is null.
        Objects.requireNonNull(receiver);
        receiver.queueAction(new ReportElectricEmergencyAction(receiver));
      }
    });
    target.techSupportCard = c.b(c.c(source, R.id.technical_support_card, "field 'techSupportCard'"), R.id.technical_support_card, "field 'techSupportCard'", SquareCardView.class);
    view = c.c(source, R.id.technical_support_number_card, "field 'techSupportNumber' and method 'onCallTechnicalSupportClick'");
    target.techSupportNumber = c.b(view, R.id.technical_support_number_card, "field 'techSupportNumber'", SquareCardView.class);
    this.techSupportNumberView = view;
    view.setOnClickListener(new b() {
      @Override
      public void a(View p0) {
        final SupportActivity receiver = target;
        Objects.requireNonNull(receiver);
        receiver.queueAction(new ContactTechnicalSupportAction(receiver));
      }
    });
    target.websiteCard = c.b(c.c(source, R.id.website_card, "field 'websiteCard'"), R.id.website_card, "field 'websiteCard'", SquareCardView.class);
    view = c.c(source, R.id.website_opco_homepage, "field 'websiteHomePage' and method 'onHomePageClick'");
    target.websiteHomePage = c.b(view, R.id.website_opco_homepage, "field 'websiteHomePage'", SquareCardView.class);
    this.websiteHomePageView = view;
    view.setOnClickListener(new b() {
      @Override
      public void a(View p0) {
        final SupportActivity receiver = target;
        Objects.requireNonNull(receiver);
        receiver.queueAction(new OpenHomepageLinkAction(receiver));
      }
    });
    view = c.c(source, R.id.website_opco_faq, "field 'websiteFaq' and method 'onFaqClick'");
    target.websiteFaq = c.b(view, R.id.website_opco_faq, "field 'websiteFaq'", SquareCardView.class);
    this.websiteFaqView = view;
    view.setOnClickListener(new b() {
      @Override
      public void a(View p0) {
        final SupportActivity receiver = target;
        Objects.requireNonNull(receiver);
        // The websiteFaq view queues OpenStormFaqAction, while the faqCard listener below queues
        // OpenOutageFaqAction, so the two FAQ entries lead to different actions.
        receiver.queueAction(new OpenStormFaqAction(receiver));
      }
    });
    view = c.c(source, R.id.faq_card, "field 'faqCard' and method 'onFaqCardClick'");
    target.faqCard = c.b(view, R.id.faq_card, "field 'faqCard'", SquareCardView.class);
    this.faqCardView = view;
    view.setOnClickListener(new b() {
      @Override
      public void a(View p0) {
        final SupportActivity receiver = target;
        Objects.requireNonNull(receiver);
        receiver.queueAction(new OpenOutageFaqAction(receiver));
      }
    });
    // The gas emergency and customer service views get listeners only; the activity has no field
    // for them, so unbind clears just the binding's own references to these two.
    view = c.c(source, R.id.gas_emergency_number, "method 'onGasEmergencyClick'");
    this.gasEmergencyView = view;
    view.setOnClickListener(new b() {
      @Override
      public void a(View p0) {
        final SupportActivity receiver = target;
        Objects.requireNonNull(receiver);
        receiver.queueAction(new ReportGasEmergencyAction(receiver));
      }
    });
    view = c.c(source, R.id.customer_service_number_card, "method 'onCallCustomerSupportClick'");
    this.customerServiceView = view;
    view.setOnClickListener(new b() {
      @Override
      public void a(View p0) {
        final SupportActivity receiver = target;
        Objects.requireNonNull(receiver);
        receiver.queueAction(new ContactCustomerServiceAction(receiver));
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy keeps the activity reachable for clearing its fields after this.activity is
    // set to null.
    final SupportActivity target = this.activity;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulling this first makes any repeated unbind fail at the check above instead of calling
    // setOnClickListener on references that were already cleared.
    this.activity = null;

    target.emergencyTitleCard = null;
    target.electricEmergencyNumber = null;
    target.techSupportCard = null;
    target.techSupportNumber = null;
    target.websiteCard = null;
    target.websiteHomePage = null;
    target.websiteFaq = null;
    target.faqCard = null;

    // The constructor already called setOnClickListener on all seven views, so a fully constructed
    // binding holds seven non-null references here; removing the listeners drops the anonymous
    // objects that capture the activity.
    this.electricEmergencyView.setOnClickListener(null);
    this.electricEmergencyView = null;
    this.techSupportNumberView.setOnClickListener(null);
    this.techSupportNumberView = null;
    this.websiteHomePageView.setOnClickListener(null);
    this.websiteHomePageView = null;
    this.websiteFaqView.setOnClickListener(null);
    this.websiteFaqView = null;
    this.faqCardView.setOnClickListener(null);
    this.faqCardView = null;
    this.gasEmergencyView.setOnClickListener(null);
    this.gasEmergencyView = null;
    this.customerServiceView.setOnClickListener(null);
    this.customerServiceView = null;

    super.unbind();
  }
}
