/*
 * Binds a UsageSummaryCardFragment's gas and electricity groups, each with its charges and unit
 * amount, together with the summary date and total charges, to views in the source hierarchy. Each
 * constraint Group is bound next to the text views of its section. unbind nulls all eight fields,
 * then runs the base unbind, and throws if the binding was already cleared.
 */
package com.solretia.weenergies.screens.usage;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import com.solretia.weenergies.base.BaseFragment_ViewBinding;
import com.wecenergygroup.wps.R;

import q.b.c;

public final class UsageSummaryCardFragment_ViewBinding extends BaseFragment_ViewBinding {
  public UsageSummaryCardFragment target;

  public UsageSummaryCardFragment_ViewBinding(UsageSummaryCardFragment target, View source) {
    super(target, source);

    this.target = target;

    // Gas section: a constraint Group followed by its charges text and therms text.
    target.gasUsageGroup = c.b(c.c(source, R.id.usage_summary_gas_group, "field 'gasUsageGroup'"), R.id.usage_summary_gas_group, "field 'gasUsageGroup'", Group.class);
    target.gasCharges = c.b(c.c(source, R.id.usage_summary_gas_charges_amount, "field 'gasCharges'"), R.id.usage_summary_gas_charges_amount, "field 'gasCharges'", TextView.class);
    target.gasTherms = c.b(c.c(source, R.id.usage_summary_gas_therms_amount, "field 'gasTherms'"), R.id.usage_summary_gas_therms_amount, "field 'gasTherms'", TextView.class);
    // Electricity section, which mirrors the gas one with a Group, a charges text and a kWh text.
    target.electricityUsageGroup = c.b(c.c(source, R.id.usage_summary_electricity_group, "field 'electricityUsageGroup'"), R.id.usage_summary_electricity_group, "field 'electricityUsageGroup'", Group.class);
    target.electricityCharges = c.b(c.c(source, R.id.usage_summary_electricity_charges_amount, "field 'electricityCharges'"), R.id.usage_summary_electricity_charges_amount, "field 'electricityCharges'", TextView.class);
    target.electricityKwh = c.b(c.c(source, R.id.usage_summary_electricity_kwh_amount, "field 'electricityKwh'"), R.id.usage_summary_electricity_kwh_amount, "field 'electricityKwh'", TextView.class);
    // The date and total views are not part of either utility group.
    target.summaryDateView = c.b(c.c(source, R.id.usage_summary_date, "field 'summaryDateView'"), R.id.usage_summary_date, "field 'summaryDateView'", TextView.class);
    target.totalChargesView = c.b(c.c(source, R.id.usage_summary_charges_total_amount, "field 'totalChargesView'"), R.id.usage_summary_charges_total_amount, "field 'totalChargesView'", TextView.class);
  }

  @Override
  public void unbind() {
    UsageSummaryCardFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is cleared here, which keeps the two lists in step.
    target.gasUsageGroup = null;
    target.gasCharges = null;
    target.gasTherms = null;
    target.electricityUsageGroup = null;
    target.electricityCharges = null;
    target.electricityKwh = null;
    target.summaryDateView = null;
    target.totalChargesView = null;

    super.unbind();
  }
}
