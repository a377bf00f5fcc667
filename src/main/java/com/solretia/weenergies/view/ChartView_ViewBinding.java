/*
 * Binds a usage chart view's background image, bar RecyclerView, threshold line and threshold
 * label from source, and releases all four in unbind.
 */
package com.solretia.weenergies.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.wecenergygroup.wps.R;

import q.b.c;

public final class ChartView_ViewBinding implements Unbinder {
  public ChartView target;

  public ChartView_ViewBinding(ChartView target, View source) {
    this.target = target;

    target.background = c.b(c.c(source, R.id.usage_chart_background, "field 'background'"), R.id.usage_chart_background, "field 'background'", ImageView.class);
    target.chartBars = c.b(c.c(source, R.id.usage_chart_bars, "field 'chartBars'"), R.id.usage_chart_bars, "field 'chartBars'", RecyclerView.class);
    // The threshold line is stored as a plain View; it goes through c.c only, with no class passed
    // to c.b.
    target.thresholdLine = c.c(source, R.id.usage_chart_threshold_line, "field 'thresholdLine'");
    target.thresholdLabel = c.b(c.c(source, R.id.usage_chart_threshold_label, "field 'thresholdLabel'"), R.id.usage_chart_threshold_label, "field 'thresholdLabel'", TextView.class);
  }

  @Override
  public void unbind() {
    ChartView target = this.target;
    // The field is cleared before the view fields, so a second call fails here without touching
    // them again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.background = null;
    target.chartBars = null;
    target.thresholdLine = null;
    target.thresholdLabel = null;
  }
}
