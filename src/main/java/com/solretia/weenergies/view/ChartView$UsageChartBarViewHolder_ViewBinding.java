/*
 * Fills the holder's view fields from the bar's layout in the constructor and hooks one view's
 * taps to the holder; unbind removes that tap listener and drops both references, and may run only
 * once.
 */
package com.solretia.weenergies.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.wecenergygroup.wps.R;

import q.b.b;
import q.b.c;

/**
 * Binds a usage chart bar's views (ChartView.UsageChartBarViewHolder, bound by BaseViewHolder with
 * ButterKnife, which looks this class up by the holder's class name) and makes the whole bar
 * report its tap.
 */
public final class ChartView$UsageChartBarViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value means unbind has already run.
   */
  public ChartView.UsageChartBarViewHolder target;

  /**
   * Kept only so unbind can detach the listener set on it.
   */
  public View barView;

  public ChartView$UsageChartBarViewHolder_ViewBinding(final ChartView.UsageChartBarViewHolder target, View source) {
    this.target = target;

    target.barContainer = c.c(source, R.id.usage_chart_bar_container, "field 'barContainer'");
    target.gasBar = c.c(source, R.id.usage_gas_bar, "field 'gasBar'");
    target.electricityBar = c.c(source, R.id.usage_electricity_bar, "field 'electricityBar'");
    target.barLabel = c.b(c.c(source, R.id.usage_bar_label, "field 'barLabel'"), R.id.usage_bar_label, "field 'barLabel'", TextView.class);
    target.boundaryLine = c.c(source, R.id.usage_year_boundary_line, "field 'boundaryLine'");
    target.yearLabel = c.b(c.c(source, R.id.usage_year_label, "field 'yearLabel'"), R.id.usage_year_label, "field 'yearLabel'", TextView.class);
    // A different id from barContainer's; taps on this view call onUsageBarClicked.
    View view = c.c(source, R.id.usage_bar_container, "method 'onUsageBarClicked'");
    barView = view;
    view.setOnClickListener(new b() {
      @Override
      public void a(View p0) {
        target.onUsageBarClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ChartView.UsageChartBarViewHolder target = this.target;
    // A second unbind throws, since the first left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Detaching the listener stops taps from reaching the unbound holder.
    barView.setOnClickListener(null);
    barView = null;
  }
}
