/*
 * Wires the notifications landing screen to its layout. The constructor handles the billing and
 * payments, outages, usage and news cards in that order, and stores each card twice: as an
 * activity field and in this binding. unbind first nulls the activity fields, then removes the
 * listeners in the same order, then unbinds the base binding.
 */
package com.solretia.weenergies.screens.settings.user.notifications;

import android.view.View;

import com.solretia.weenergies.base.BaseActivity_ViewBinding;
import com.wecenergygroup.wps.R;

import app.main.ui.screens.settings.user.notifications.BillingAndPaymentsClickAction;
import app.main.ui.screens.settings.user.notifications.NewsAndUpdatesClickAction;
import app.main.ui.screens.settings.user.notifications.OutagesClickAction;
import app.main.ui.screens.settings.user.notifications.UsageClickAction;

import q.b.b;
import q.b.c;

/**
 * Binds the four notification category cards. Each card is both a target field and a click target
 * that passes a new click action to runAction.
 */
public final class NotificationsLandingActivity_ViewBinding extends BaseActivity_ViewBinding {
  public NotificationsLandingActivity target;

  /**
   * These four fields hold the same views as the activity's card fields, so unbind can still reach
   * the views and remove their listeners after it has nulled the activity's fields.
   */
  public View billingAndPaymentsView;

  public View outagesView;

  public View usageView;

  public View newsAndUpdatesView;

  public NotificationsLandingActivity_ViewBinding(final NotificationsLandingActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view = c.c(source, R.id.billing_and_payments_card, "field 'billingAndPaymentsCard' and method 'onBillingAndPaymentsClick'");
    // The card is assigned straight from c.c with no c.b call, so the activity field receives it
    // as a plain View.
    target.billingAndPaymentsCard = view;
    billingAndPaymentsView = view;
    view.setOnClickListener(new b() {
      @Override
      public void a(View v) {
        // Each click creates a fresh action around the activity; the four listeners differ only in
        // which action class they build.
        target.runAction(new BillingAndPaymentsClickAction(target));
      }
    });
    view = c.c(source, R.id.outages_card, "field 'outagesCard' and method 'onOutagesClick'");
    target.outagesCard = view;
    outagesView = view;
    view.setOnClickListener(new b() {
      @Override
      public void a(View v) {
        target.runAction(new OutagesClickAction(target));
      }
    });
    view = c.c(source, R.id.usage_card, "field 'usageCard' and method 'onUsageClick'");
    target.usageCard = view;
    usageView = view;
    view.setOnClickListener(new b() {
      @Override
      public void a(View v) {
        target.runAction(new UsageClickAction(target));
      }
    });
    view = c.c(source, R.id.news_and_updates_card, "field 'newsAndUpdatesCard' and method 'onNewsAndUpdatesClick'");
    target.newsAndUpdatesCard = view;
    newsAndUpdatesView = view;
    view.setOnClickListener(new b() {
      @Override
      public void a(View v) {
        target.runAction(new NewsAndUpdatesClickAction(target));
      }
    });
  }

  @Override
  public void unbind() {
    NotificationsLandingActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    // The activity's card fields are nulled before the listeners are removed; that order works
    // because this binding's own four view fields still point at the same views.
    this.target = null;
    target.billingAndPaymentsCard = null;
    target.outagesCard = null;
    target.usageCard = null;
    target.newsAndUpdatesCard = null;

    // Removing each listener drops the anonymous class that captures the activity, and nulling the
    // field means this binding no longer holds the view.
    billingAndPaymentsView.setOnClickListener(null);
    billingAndPaymentsView = null;
    outagesView.setOnClickListener(null);
    outagesView = null;
    usageView.setOnClickListener(null);
    usageView = null;
    newsAndUpdatesView.setOnClickListener(null);
    newsAndUpdatesView = null;
    // The base activity binding is released only after all four cards are cleared.
    super.unbind();
  }
}
