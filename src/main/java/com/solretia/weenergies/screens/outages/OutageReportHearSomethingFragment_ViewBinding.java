/*
 * Binds the hear-something step of the outage report: progress markers and labels, a yes/no radio
 * pair and a primary button. A yes or no tap pushes the matching YesNoAnswer into the view model's
 * inputTypeSubject as a successful Either value. The primary button runs a
 * HearSomethingSubmitAction and the toolbar cancel runs a HearSomethingRetryAction. The four
 * clickable views are kept in this binding so that unbind can detach them; a second unbind throws.
 */
package com.solretia.weenergies.screens.outages;

import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;

import com.solretia.weenergies.base.BaseFragment_ViewBinding;
import com.wecenergygroup.wps.R;

import app.account.domain.DataError;
import app.account.domain.ErrorMappingKt;
import app.outage.report.HearSomethingRetryAction;
import app.outage.report.HearSomethingSubmitAction;
import app.outage.report.OutageReportViewModel;
import app.outage.report.YesNoAnswer;

import q.b.b;
import q.b.c;

import kotlin.Unit;

public final class OutageReportHearSomethingFragment_ViewBinding extends BaseFragment_ViewBinding {
    /**
     * Acts as the bound flag; unbind nulls it first, so a later call sees null and throws.
     */
    public OutageReportHearSomethingFragment hearSomethingFragment;
    /**
     * The yes and no views are kept here, apart from the fragment's RadioButton fields, because
     * unbind nulls those fields but still has to clear these listeners.
     */
    public View yesButton;
    public View noButton;
    public View primaryCtaButton;
    public View toolbarCancelButton;

    public OutageReportHearSomethingFragment_ViewBinding(
            final OutageReportHearSomethingFragment target, View source) {
        super(target, source);

        this.hearSomethingFragment = target;

        target.progressOne = c.c(source, R.id.progress_one, "field 'progressOne'");
        target.progressOneText = c.b(c.c(source, R.id.progress_one_text, "field 'progressOneText'"), R.id.progress_one_text, "field 'progressOneText'", TextView.class);
        target.progressTwo = c.c(source, R.id.progress_two, "field 'progressTwo'");
        target.progressTwoText = c.b(c.c(source, R.id.progress_two_text, "field 'progressTwoText'"), R.id.progress_two_text, "field 'progressTwoText'", TextView.class);
        target.progressThree = c.c(source, R.id.progress_three, "field 'progressThree'");
        target.progressThreeText = c.b(c.c(source, R.id.progress_three_text, "field 'progressThreeText'"), R.id.progress_three_text, "field 'progressThreeText'", TextView.class);
        // One lookup supplies both the fragment's yesRadioButton and the view that carries the
        // click listener.
        View view = c.c(source, R.id.yes_radio_button, "field 'yesRadioButton' and method 'onYesSelected'");
        target.yesRadioButton = c.b(view, R.id.yes_radio_button, "field 'yesRadioButton'", RadioButton.class);
        yesButton = view;
        view.setOnClickListener(new b() {
            @Override
            public void a(View clickedView) {
                // The view model is read at tap time, so the answer goes to whatever view model
                // the fragment holds then.
                OutageReportViewModel viewModel = target.getRefreshViewModel();
                YesNoAnswer answer = YesNoAnswer.YES;
                io.reactivex.processors.BehaviorProcessor inputTypeSubject = viewModel.inputTypeSubject;
                // reads the shared unit result; the value itself is not used
                arrow.core.Either<DataError, Unit> unitResult = ErrorMappingKt.unitResult;
                // The answer is written straight into the view model's processor rather than
                // through a view-model method. Wrapping YES in Either.Right marks it as the
                // success side, and a BehaviorProcessor keeps its latest item, so a later
                // subscriber still gets the most recent answer.
                inputTypeSubject.onNext(new arrow.core.Either.Right<>(answer));
            }
        });
        View view2 = c.c(source, R.id.no_radio_button, "field 'noRadioButton' and method 'onNoSelected'");
        target.noRadioButton = c.b(view2, R.id.no_radio_button, "field 'noRadioButton'", RadioButton.class);
        noButton = view2;
        view2.setOnClickListener(new b() {
            @Override
            public void a(View clickedView) {
                OutageReportViewModel viewModel = target.getRefreshViewModel();
                YesNoAnswer answer = YesNoAnswer.NO;
                io.reactivex.processors.BehaviorProcessor inputTypeSubject = viewModel.inputTypeSubject;
                // reads the shared unit result; the value itself is not used
                arrow.core.Either<DataError, Unit> unitResult = ErrorMappingKt.unitResult;
                // Same path as the yes button, but it emits NO; the two taps differ only in this
                // value.
                inputTypeSubject.onNext(new arrow.core.Either.Right<>(answer));
            }
        });
        // Unlike the other steps, this primary button is also stored on the fragment as a typed
        // Button, in addition to this binding's View reference.
        View view3 = c.c(source, R.id.primary_cta, "field 'primaryButton' and method 'onButtonClick'");
        target.primaryButton = c.b(view3, R.id.primary_cta, "field 'primaryButton'", Button.class);
        primaryCtaButton = view3;
        view3.setOnClickListener(new b() {
            @Override
            public void a(View clickedView) {
                target.runAction(new HearSomethingSubmitAction(target));
            }
        });
        // The cancel button in this step runs HearSomethingRetryAction, built fresh on each tap
        // with the fragment as its argument.
        View view4 = c.c(source, R.id.toolbar_cancel, "method 'onCancelClick'");
        toolbarCancelButton = view4;
        view4.setOnClickListener(new b() {
            @Override
            public void a(View clickedView) {
                //noinspection ConstantConditions
                target.runAction(new HearSomethingRetryAction(target));
            }
        });
    }

    @Override
    public void unbind() {
        OutageReportHearSomethingFragment target = hearSomethingFragment;
        // This guard stops a repeated unbind before it calls setOnClickListener on already-nulled
        // fields.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            hearSomethingFragment = null;
            target.progressOne = null;
            target.progressOneText = null;
            target.progressTwo = null;
            target.progressTwoText = null;
            target.progressThree = null;
            target.progressThreeText = null;
            target.yesRadioButton = null;
            target.noRadioButton = null;
            target.primaryButton = null;
            // Listeners are removed after the fragment fields are nulled, using this binding's own
            // copies of the views.
            yesButton.setOnClickListener(null);
            yesButton = null;
            noButton.setOnClickListener(null);
            noButton = null;
            primaryCtaButton.setOnClickListener(null);
            primaryCtaButton = null;
            toolbarCancelButton.setOnClickListener(null);
            toolbarCancelButton = null;
            super.unbind();
        }
    }
}
