/*
 * Binds the fuses-and-breakers step of the outage report: a description, a primary button, three
 * progress markers with labels, Yes and No radio buttons, and a cancel control. The radio buttons
 * push TriState.YES or TriState.NO, wrapped as Either.Right, into the view model's inputSubject.
 * The cancel control hands a CheckFusesBreakersAction to runAction. Each clickable view is also
 * kept in a field of this class, so unbind can detach its listener after clearing the fragment's
 * fields and before calling super.unbind.
 */
package com.solretia.weenergies.screens.outages;

import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;

import app.outage.report.CheckFusesBreakersAction;
import app.outage.report.OutageReportViewModel;
import app.outage.report.TriState;

import com.solretia.weenergies.base.BaseFragment_ViewBinding;
import com.wecenergygroup.wps.R;

import q.b.b;
import q.b.c;

public final class OutageReportCheckFusesBreakersFragment_ViewBinding extends BaseFragment_ViewBinding {
  public OutageReportCheckFusesBreakersFragment fragment;

  public View yesRadioClickable;

  public View noRadioClickable;

  public View cancelButton;

  public OutageReportCheckFusesBreakersFragment_ViewBinding(final OutageReportCheckFusesBreakersFragment fragment,
      View source) {
    super(fragment, source);
    this.fragment = fragment;

    fragment.fragmentDescription = c.b(c.c(source, R.id.fragment_main_description, "field 'fragmentDescription'"), R.id.fragment_main_description, "field 'fragmentDescription'", TextView.class);
    fragment.primaryCta = c.b(c.c(source, R.id.primary_cta, "field 'primaryCta'"), R.id.primary_cta, "field 'primaryCta'", Button.class);
    // progressOne, progressTwo and progressThree are stored straight from c.c with no class given,
    // unlike their text labels.
    fragment.progressOne = c.c(source, R.id.progress_one, "field 'progressOne'");
    fragment.progressOneText = c.b(c.c(source, R.id.progress_one_text, "field 'progressOneText'"), R.id.progress_one_text, "field 'progressOneText'", TextView.class);
    fragment.progressTwo = c.c(source, R.id.progress_two, "field 'progressTwo'");
    fragment.progressTwoText = c.b(c.c(source, R.id.progress_two_text, "field 'progressTwoText'"), R.id.progress_two_text, "field 'progressTwoText'", TextView.class);
    fragment.progressThree = c.c(source, R.id.progress_three, "field 'progressThree'");
    fragment.progressThreeText = c.b(c.c(source, R.id.progress_three_text, "field 'progressThreeText'"), R.id.progress_three_text, "field 'progressThreeText'", TextView.class);

    View view;
    // The single value returned by c.c both fills yesRadioButton and receives the listener.
    view = c.c(source, R.id.yes_radio_button, "field 'yesRadioButton' and method 'onYesSelected'");
    fragment.yesRadioButton = c.b(view, R.id.yes_radio_button, "field 'yesRadioButton'", RadioButton.class);
    yesRadioClickable = view;
    view.setOnClickListener(new b() {
      @Override
      public void a(View v) {
        // Pushes the chosen answer into the view model's input stream.
        OutageReportViewModel viewModel = fragment.getViewModel();
        // getViewModel is called when a runs, not during binding, so the listener uses whatever
        // view model the fragment returns at that moment.
        viewModel.inputSubject.onNext(new arrow.core.Either.Right<>(TriState.YES));
      }
    });
    view = c.c(source, R.id.no_radio_button, "field 'noRadioButton' and method 'onNoSelected'");
    fragment.noRadioButton = c.b(view, R.id.no_radio_button, "field 'noRadioButton'", RadioButton.class);
    noRadioClickable = view;
    view.setOnClickListener(new b() {
      @Override
      public void a(View v) {
        OutageReportViewModel viewModel = fragment.getViewModel();
        // This follows the same path as the Yes button, with TriState.NO as the answer value.
        viewModel.inputSubject.onNext(new arrow.core.Either.Right<>(TriState.NO));
      }
    });
    view = c.c(source, R.id.toolbar_cancel, "method 'onCancelClick'");
    cancelButton = view;
    view.setOnClickListener(new b() {
      @Override
      public void a(View v) {
        // Cancel does not touch inputSubject. It wraps the fragment in a new
        // CheckFusesBreakersAction and goes through runAction instead.
        fragment.runAction(new CheckFusesBreakersAction(fragment));
      }
    });
  }

  @Override
  public void unbind() {
    OutageReportCheckFusesBreakersFragment fragment = this.fragment;
    if (fragment == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.fragment = null;

    fragment.fragmentDescription = null;
    fragment.primaryCta = null;
    fragment.progressOne = null;
    fragment.progressOneText = null;
    fragment.progressTwo = null;
    fragment.progressTwoText = null;
    fragment.progressThree = null;
    fragment.progressThreeText = null;
    fragment.yesRadioButton = null;
    fragment.noRadioButton = null;

    // Listeners are removed only after the fragment's fields are cleared, and each stored view is
    // nulled right after its listener is removed.
    yesRadioClickable.setOnClickListener(null);
    yesRadioClickable = null;
    noRadioClickable.setOnClickListener(null);
    noRadioClickable = null;
    cancelButton.setOnClickListener(null);
    cancelButton = null;

    super.unbind();
  }
}
