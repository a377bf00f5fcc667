/*
 * Binds the confirmation step of the outage report: title and subtitle text, three progress
 * markers with their labels, and a primary button. The button's listener wraps the fragment in an
 * OutageConfirmationCloseAction and passes it to runAction. The button view is kept in
 * primaryButton so unbind can detach that listener after the fragment's eight view fields are
 * cleared. super.unbind then runs last.
 */
package com.solretia.weenergies.screens.outages;

import android.view.View;
import android.widget.TextView;

import app.outage.report.OutageConfirmationCloseAction;

import com.solretia.weenergies.base.BaseFragment_ViewBinding;
import com.wecenergygroup.wps.R;

import q.b.b;
import q.b.c;

public final class OutageReportConfirmationFragment_ViewBinding extends BaseFragment_ViewBinding {
  public OutageReportConfirmationFragment fragment;

  public View primaryButton;

  public OutageReportConfirmationFragment_ViewBinding(final OutageReportConfirmationFragment fragment, View source) {
    super(fragment, source);
    this.fragment = fragment;

    // The subtitle and title use the _setup ids, not the fragment_main_description id that the
    // fuses step binds.
    fragment.fragmentSubtitle = c.b(c.c(source, R.id.fragment_subtitle_setup, "field 'fragmentSubtitle'"), R.id.fragment_subtitle_setup, "field 'fragmentSubtitle'", TextView.class);
    fragment.fragmentTitle = c.b(c.c(source, R.id.fragment_title_setup, "field 'fragmentTitle'"), R.id.fragment_title_setup, "field 'fragmentTitle'", TextView.class);
    // Progress markers are stored as plain View with no class check, while each label goes through
    // c.b as a TextView.
    fragment.progressOne = c.c(source, R.id.progress_one, "field 'progressOne'");
    fragment.progressOneText = c.b(c.c(source, R.id.progress_one_text, "field 'progressOneText'"), R.id.progress_one_text, "field 'progressOneText'", TextView.class);
    fragment.progressTwo = c.c(source, R.id.progress_two, "field 'progressTwo'");
    fragment.progressTwoText = c.b(c.c(source, R.id.progress_two_text, "field 'progressTwoText'"), R.id.progress_two_text, "field 'progressTwoText'", TextView.class);
    fragment.progressThree = c.c(source, R.id.progress_three, "field 'progressThree'");
    fragment.progressThreeText = c.b(c.c(source, R.id.progress_three_text, "field 'progressThreeText'"), R.id.progress_three_text, "field 'progressThreeText'", TextView.class);

    View view;
    // primary_cta is bound here only for its click. This fragment gets no primaryCta field, unlike
    // the fuses step.
    view = c.c(source, R.id.primary_cta, "method 'onButtonClick'");
    primaryButton = view;
    view.setOnClickListener(new b() {
      @Override
      public void a(View v) {
        fragment.runAction(new OutageConfirmationCloseAction(fragment));
      }
    });
  }

  @Override
  public void unbind() {
    OutageReportConfirmationFragment fragment = this.fragment;
    if (fragment == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.fragment = null;

    fragment.fragmentSubtitle = null;
    fragment.fragmentTitle = null;
    fragment.progressOne = null;
    fragment.progressOneText = null;
    fragment.progressTwo = null;
    fragment.progressTwoText = null;
    fragment.progressThree = null;
    fragment.progressThreeText = null;

    primaryButton.setOnClickListener(null);
    primaryButton = null;

    super.unbind();
  }
}
