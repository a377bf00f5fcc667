/*
 * Binds a UsageSummaryFragment's billing period selector, balance, usage list, chart, monthly and
 * yearly tabs, and the empty-chart views to views in the source hierarchy. Three handlers are
 * attached. The billing period selector runs a NotifyUsageSummaryAction, and the two tabs switch
 * the chart view model between ChartMode.MONTHLY and ChartMode.YEARLY. unbind clears all ten
 * fields, detaches the three handlers, and then calls the base unbind. A second unbind throws
 * because target is already null.
 */
package com.solretia.weenergies.screens.usage;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import com.solretia.weenergies.base.BaseFragment_ViewBinding;
import com.solretia.weenergies.view.AdapterView;
import com.solretia.weenergies.view.ChartView;
import com.wecenergygroup.wps.R;

import app.chart.ChartMode;
import app.ui.legend.NotifyUsageSummaryAction;
import app.ui.legend.UsageChartViewModel;

import q.b.b;
import q.b.c;

public final class UsageSummaryFragment_ViewBinding extends BaseFragment_ViewBinding {
  public UsageSummaryFragment target;

  /**
   * Raw views for the three clickable controls, kept so unbind can detach their handlers after the
   * typed fields are nulled.
   */
  public View billingPeriodSelectorView;

  public View monthlyTabView;

  public View yearlyTabView;

  public UsageSummaryFragment_ViewBinding(final UsageSummaryFragment target, View source) {
    super(target, source);

    this.target = target;

    // The selector view is looked up once and serves as both the typed billingPeriodView field and
    // the handler host.
    View view = c.c(source, R.id.billing_period_selector, "field 'billingPeriodView' and method 'onViewBillHistoryClicked'");
    target.billingPeriodView = c.b(view, R.id.billing_period_selector, "field 'billingPeriodView'", TextView.class);
    billingPeriodSelectorView = view;
    view.setOnClickListener(new b() {
      @Override
      public void a(View p0) {
        // Each click builds and invokes a new NotifyUsageSummaryAction around the fragment.
        new NotifyUsageSummaryAction(target).invoke();
      }
    });
    target.balanceView = c.b(c.c(source, R.id.total_account_balance, "field 'balanceView'"), R.id.total_account_balance, "field 'balanceView'", TextView.class);
    target.usageListView = c.b(c.c(source, R.id.usage_list, "field 'usageListView'"), R.id.usage_list, "field 'usageListView'", AdapterView.class);
    target.chartView = c.b(c.c(source, R.id.usage_chart, "field 'chartView'"), R.id.usage_chart, "field 'chartView'", ChartView.class);
    // The shared local view is reassigned for each clickable control, so each raw field keeps its
    // own view before the next lookup.
    view = c.c(source, R.id.usage_tab_monthly, "field 'monthlyTab' and method 'onMonthlyTabClick'");
    target.monthlyTab = c.b(view, R.id.usage_tab_monthly, "field 'monthlyTab'", TextView.class);
    monthlyTabView = view;
    view.setOnClickListener(new b() {
      @Override
      public void a(View p0) {
        // The view model is fetched when the handler runs, not when it is bound, so the handler
        // uses whatever the fragment returns at click time.
        UsageChartViewModel viewModel = target.getViewModel();
        viewModel.onChartModeSelected(ChartMode.MONTHLY);
      }
    });
    view = c.c(source, R.id.usage_tab_yearly, "field 'yearlyTab' and method 'onYearlyTabClick'");
    target.yearlyTab = c.b(view, R.id.usage_tab_yearly, "field 'yearlyTab'", TextView.class);
    yearlyTabView = view;
    view.setOnClickListener(new b() {
      @Override
      public void a(View p0) {
        // Same as the monthly tab, but it selects the yearly chart mode.
        UsageChartViewModel viewModel = target.getViewModel();
        viewModel.onChartModeSelected(ChartMode.YEARLY);
      }
    });
    // The empty-chart container is untyped, while its title and body are bound as TextView.
    target.emptyChartView = c.c(source, R.id.usage_chart_empty, "field 'emptyChartView'");
    target.usageListGroup = c.b(c.c(source, R.id.usage_list_group, "field 'usageListGroup'"), R.id.usage_list_group, "field 'usageListGroup'", Group.class);
    target.emptyChartTitleView = c.b(c.c(source, R.id.usage_chart_empty_title, "field 'emptyChartTitleView'"), R.id.usage_chart_empty_title, "field 'emptyChartTitleView'", TextView.class);
    target.emptyChartBodyView = c.b(c.c(source, R.id.usage_chart_empty_body, "field 'emptyChartBodyView'"), R.id.usage_chart_empty_body, "field 'emptyChartBodyView'", TextView.class);
  }

  @Override
  public void unbind() {
    UsageSummaryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.billingPeriodView = null;
    target.balanceView = null;
    target.usageListView = null;
    target.chartView = null;
    target.monthlyTab = null;
    target.yearlyTab = null;
    target.emptyChartView = null;
    target.usageListGroup = null;
    target.emptyChartTitleView = null;
    target.emptyChartBodyView = null;

    // All three handlers are detached, because each one captures the fragment.
    billingPeriodSelectorView.setOnClickListener(null);
    billingPeriodSelectorView = null;
    monthlyTabView.setOnClickListener(null);
    monthlyTabView = null;
    yearlyTabView.setOnClickListener(null);
    yearlyTabView = null;

    super.unbind();
  }
}
