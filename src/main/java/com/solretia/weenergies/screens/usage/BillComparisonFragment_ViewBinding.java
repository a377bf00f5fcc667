/*
 * Binds a BillComparisonFragment's loading placeholder, card group, title, trend icon, message,
 * and current and previous bill items to views in the source hierarchy. It also attaches a handler
 * to the usage link that moves the dashboard to the usage tab. unbind nulls every bound field,
 * detaches that handler, and only then runs the base cleanup. Each binding supports a single
 * unbind; a second one throws.
 */
package com.solretia.weenergies.screens.usage;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.solretia.weenergies.base.BaseFragment_ViewBinding;
import com.solretia.weenergies.view.BillComparisonItem;
import com.wecenergygroup.wps.R;

import app.dashboard.BottomNavTab;

import q.b.b;
import q.b.c;

public final class BillComparisonFragment_ViewBinding extends BaseFragment_ViewBinding {
  public BillComparisonFragment target;

  /**
   * Raw reference to the usage link, kept so unbind can remove its listener even after
   * viewUsageLink has been cleared.
   */
  public View viewUsageLinkView;

  public BillComparisonFragment_ViewBinding(final BillComparisonFragment target, View source) {
    super(target, source);

    this.target = target;

    // loadingView and cardView are stored as plain View with no class argument, unlike the typed
    // fields that follow.
    target.loadingView = c.c(source, R.id.card_loading, "field 'loadingView'");
    target.cardView = c.c(source, R.id.card_group, "field 'cardView'");
    target.billComparisonTitle = c.b(c.c(source, R.id.bill_comparison_title, "field 'billComparisonTitle'"), R.id.bill_comparison_title, "field 'billComparisonTitle'", TextView.class);
    target.billTrendingIcon = c.b(c.c(source, R.id.trending_icon, "field 'billTrendingIcon'"), R.id.trending_icon, "field 'billTrendingIcon'", ImageView.class);
    target.billComparisonMessage = c.b(c.c(source, R.id.card_message, "field 'billComparisonMessage'"), R.id.card_message, "field 'billComparisonMessage'", TextView.class);
    target.currentBillView = c.b(c.c(source, R.id.current_bill, "field 'currentBillView'"), R.id.current_bill, "field 'currentBillView'", BillComparisonItem.class);
    target.previousBillView = c.b(c.c(source, R.id.previous_bill, "field 'previousBillView'"), R.id.previous_bill, "field 'previousBillView'", BillComparisonItem.class);
    target.viewUsageBorder = c.c(source, R.id.view_usage_border, "field 'viewUsageBorder'");
    // One lookup feeds both the typed viewUsageLink field and the listener host, so they are the
    // same object.
    View view = c.c(source, R.id.view_usage_link, "field 'viewUsageLink' and method 'onViewUsageClick'");
    target.viewUsageLink = c.b(view, R.id.view_usage_link, "field 'viewUsageLink'", TextView.class);
    viewUsageLinkView = view;
    view.setOnClickListener(new b() {
      @Override
      public void a(View p0) {
        // The handler reaches the dashboard through the fragment's view model and selects the
        // usage tab singleton; it does nothing else.
        target.getViewModel().getDashboardViewModel().selectTab(BottomNavTab.UsageTab.INSTANCE);
      }
    });
  }

  @Override
  public void unbind() {
    BillComparisonFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadingView = null;
    target.cardView = null;
    target.billComparisonTitle = null;
    target.billTrendingIcon = null;
    target.billComparisonMessage = null;
    target.currentBillView = null;
    target.previousBillView = null;
    target.viewUsageBorder = null;
    target.viewUsageLink = null;

    // Detaching the handler releases its captured fragment reference along with the view.
    viewUsageLinkView.setOnClickListener(null);
    viewUsageLinkView = null;

    super.unbind();
  }
}
