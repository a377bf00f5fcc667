/*
 * Binds the other-electric-problem confirmation step: three progress markers with labels, a
 * content text and two buttons. The secondary button sends an ElectricProblemCancelAction and the
 * primary button an ElectricProblemConfirmAction, each built around the fragment and passed to
 * runAction. Both button views are kept in fields so unbind can detach their listeners after the
 * seven view fields are cleared and before super.unbind.
 */
package com.solretia.weenergies.screens.outages;

import android.view.View;
import android.widget.TextView;

import app.outage.report.ElectricProblemCancelAction;
import app.outage.report.ElectricProblemConfirmAction;

import com.solretia.weenergies.base.BaseFragment_ViewBinding;
import com.wecenergygroup.wps.R;

import q.b.b;
import q.b.c;

public final class OutageReportConfirmationOtherElectricProblemFragment_ViewBinding extends BaseFragment_ViewBinding {
  public OutageReportConfirmationOtherElectricProblemFragment fragment;

  public View secondaryButton;

  public View primaryButton;

  public OutageReportConfirmationOtherElectricProblemFragment_ViewBinding(final OutageReportConfirmationOtherElectricProblemFragment fragment,
      View source) {
    super(fragment, source);
    this.fragment = fragment;

    fragment.progressOne = c.c(source, R.id.progress_one, "field 'progressOne'");
    fragment.progressOneText = c.b(c.c(source, R.id.progress_one_text, "field 'progressOneText'"), R.id.progress_one_text, "field 'progressOneText'", TextView.class);
    fragment.progressTwo = c.c(source, R.id.progress_two, "field 'progressTwo'");
    fragment.progressTwoText = c.b(c.c(source, R.id.progress_two_text, "field 'progressTwoText'"), R.id.progress_two_text, "field 'progressTwoText'", TextView.class);
    // fragmentContent is the only TextView here that is not the label of a progress marker.
    fragment.fragmentContent = c.b(c.c(source, R.id.fragment_content, "field 'fragmentContent'"), R.id.fragment_content, "field 'fragmentContent'", TextView.class);
    fragment.progressThree = c.c(source, R.id.progress_three, "field 'progressThree'");
    fragment.progressThreeText = c.b(c.c(source, R.id.progress_three_text, "field 'progressThreeText'"), R.id.progress_three_text, "field 'progressThreeText'", TextView.class);

    View view;
    // The view variable is reused. After secondary_cta's listener is set, it is reassigned to
    // primary_cta, so each listener must be attached before the next reassignment.
    view = c.c(source, R.id.secondary_cta, "method 'onSecondaryButtonClick'");
    secondaryButton = view;
    view.setOnClickListener(new b() {
      @Override
      public void a(View v) {
        // A fresh action is built on every call to a, so no action object is shared between calls.
        fragment.runAction(new ElectricProblemCancelAction(fragment));
      }
    });
    view = c.c(source, R.id.primary_cta, "method 'onPrimaryButtonClick'");
    primaryButton = view;
    view.setOnClickListener(new b() {
      @Override
      public void a(View v) {
        fragment.runAction(new ElectricProblemConfirmAction(fragment));
      }
    });
  }

  @Override
  public void unbind() {
    OutageReportConfirmationOtherElectricProblemFragment fragment = this.fragment;
    if (fragment == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.fragment = null;

    fragment.progressOne = null;
    fragment.progressOneText = null;
    fragment.progressTwo = null;
    fragment.progressTwoText = null;
    fragment.fragmentContent = null;
    fragment.progressThree = null;
    fragment.progressThreeText = null;

    // Each button's listener is removed before its field is nulled, because nulling first would
    // leave nothing to detach the listener from.
    secondaryButton.setOnClickListener(null);
    secondaryButton = null;
    primaryButton.setOnClickListener(null);
    primaryButton = null;

    super.unbind();
  }
}
