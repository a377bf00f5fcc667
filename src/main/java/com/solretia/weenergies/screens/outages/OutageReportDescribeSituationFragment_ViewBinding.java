/*
 * Connects the describe-situation fragment's layout to its fields and turns taps into view-model
 * calls or actions. The constructor takes the fragment and its root view. It fills the fragment's
 * three progress markers, their labels and the four question radio buttons. It then attaches click
 * listeners: each question button passes one LightsOutScope value to the fragment's refresh view
 * model, the primary button runs a DescribeSituationStartAction and the toolbar cancel runs a
 * DescribeSituationResetAction. The clickable views are also held in this binding's own fields so
 * that unbind can detach their listeners, and unbind may succeed only once per binding.
 */
package com.solretia.weenergies.screens.outages;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.solretia.weenergies.base.BaseFragment_ViewBinding;
import com.wecenergygroup.wps.R;

import app.outage.report.DescribeSituationResetAction;
import app.outage.report.DescribeSituationStartAction;
import app.outage.report.LightsOutScope;

import q.b.b;
import q.b.c;

public final class OutageReportDescribeSituationFragment_ViewBinding extends BaseFragment_ViewBinding {
    /**
     * Set in the constructor and nulled first in unbind; a null value here is how unbind tells
     * that it has already run.
     */
    public OutageReportDescribeSituationFragment describeSituationFragment;
    /**
     * Kept apart from the fragment's question1RadioButton field because unbind nulls the fragment
     * fields but still needs this view to remove its listener; the five view fields below serve
     * the same purpose.
     */
    public View question1Button;
    public View question2Button;
    public View question3Button;
    public View question4Button;
    public View primaryCtaButton;
    public View toolbarCancelButton;

    /**
     * Every id below is resolved against source, so source must be the inflated root that contains
     * all of them; each listener captures target and keeps calling into it until unbind removes
     * the listener.
     */
    public OutageReportDescribeSituationFragment_ViewBinding(
            final OutageReportDescribeSituationFragment target, View source) {
        super(target, source);

        this.describeSituationFragment = target;

        target.progressOne = c.c(source, R.id.progress_one, "field 'progressOne'");
        target.progressOneText = c.b(c.c(source, R.id.progress_one_text, "field 'progressOneText'"), R.id.progress_one_text, "field 'progressOneText'", TextView.class);
        target.progressTwo = c.c(source, R.id.progress_two, "field 'progressTwo'");
        target.progressTwoText = c.b(c.c(source, R.id.progress_two_text, "field 'progressTwoText'"), R.id.progress_two_text, "field 'progressTwoText'", TextView.class);
        target.progressThree = c.c(source, R.id.progress_three, "field 'progressThree'");
        target.progressThreeText = c.b(c.c(source, R.id.progress_three_text, "field 'progressThreeText'"), R.id.progress_three_text, "field 'progressThreeText'", TextView.class);
        // The id is resolved once and the same view is used both as the fragment's typed radio
        // field and as the click target, so the field and the listener always refer to one widget.
        View view = c.c(source, R.id.question1_radio_button, "field 'question1RadioButton' and method 'onQuestionOneSelected'");
        target.question1RadioButton = c.b(view, R.id.question1_radio_button, "field 'question1RadioButton'", RadioButton.class);
        question1Button = view;
        // Question 1 reports ALL_LIGHTS_OUT; questions 2, 3 and 4 below send SOME_LIGHT_OUT,
        // BRING_LIGHTS_SOME_ROOMS and OTHER. The mapping follows the view id, not the position of
        // the button.
        view.setOnClickListener(new b() {
            @Override
            public void a(View clickedView) {
                // The view model is fetched from the fragment on every tap rather than captured
                // once, so the selection goes to whatever view model the fragment returns at click
                // time.
                target.getRefreshViewModel().selectQuestionType(LightsOutScope.ALL_LIGHTS_OUT
                );
            }
        });
        View view2 = c.c(source, R.id.question2_radio_button, "field 'question2RadioButton' and method 'onQuestionTwoSelected'");
        target.question2RadioButton = c.b(view2, R.id.question2_radio_button, "field 'question2RadioButton'", RadioButton.class);
        question2Button = view2;
        view2.setOnClickListener(new b() {
            @Override
            public void a(View clickedView) {
                target.getRefreshViewModel().selectQuestionType(LightsOutScope.SOME_LIGHT_OUT
                );
            }
        });
        View view3 = c.c(source, R.id.question3_radio_button, "field 'question3RadioButton' and method 'onQuestionThreeSelected'");
        target.question3RadioButton = c.b(view3, R.id.question3_radio_button, "field 'question3RadioButton'", RadioButton.class);
        question3Button = view3;
        view3.setOnClickListener(new b() {
            @Override
            public void a(View clickedView) {
                target.getRefreshViewModel().selectQuestionType(LightsOutScope.BRING_LIGHTS_SOME_ROOMS);
            }
        });
        View view4 = c.c(source, R.id.question4_radio_button, "field 'question4RadioButton' and method 'onQuestionFourSelected'");
        target.question4RadioButton = c.b(view4, R.id.question4_radio_button, "field 'question4RadioButton'", RadioButton.class);
        question4Button = view4;
        view4.setOnClickListener(new b() {
            @Override
            public void a(View clickedView) {
                target.getRefreshViewModel().selectQuestionType(LightsOutScope.OTHER);
            }
        });
        // The primary button gets no fragment field; only this binding holds it, and only so that
        // unbind can clear its listener.
        View view5 = c.c(source, R.id.primary_cta, "method 'onButtonClick'");
        primaryCtaButton = view5;
        view5.setOnClickListener(new b() {
            @Override
            public void a(View clickedView) {
                // A fresh action is built on each tap with the fragment as its argument, so
                // repeated taps each run a separate action.
                target.runAction(new DescribeSituationStartAction(target));
            }
        });
        View view6 = c.c(source, R.id.toolbar_cancel, "method 'onCancelClick'");
        toolbarCancelButton = view6;
        view6.setOnClickListener(new b() {
            @Override
            public void a(View clickedView) {
                //noinspection ConstantConditions
                target.runAction(new DescribeSituationResetAction(target));
            }
        });
    }

    @Override
    public void unbind() {
        // The reference is copied before the field is nulled so the rest of the method can still
        // reach the fragment.
        OutageReportDescribeSituationFragment target = describeSituationFragment;
        if (target == null) {
            // A second unbind on the same binding fails here, before any setOnClickListener call
            // would reach an already-nulled view field.
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            describeSituationFragment = null;
            target.progressOne = null;
            target.progressOneText = null;
            target.progressTwo = null;
            target.progressTwoText = null;
            target.progressThree = null;
            target.progressThreeText = null;
            target.question1RadioButton = null;
            target.question2RadioButton = null;
            target.question3RadioButton = null;
            target.question4RadioButton = null;
            // Each anonymous listener holds a reference to target, so detaching it removes the
            // view's path back to the fragment.
            question1Button.setOnClickListener(null);
            question1Button = null;
            question2Button.setOnClickListener(null);
            question2Button = null;
            question3Button.setOnClickListener(null);
            question3Button = null;
            question4Button.setOnClickListener(null);
            question4Button = null;
            primaryCtaButton.setOnClickListener(null);
            primaryCtaButton = null;
            toolbarCancelButton.setOnClickListener(null);
            toolbarCancelButton = null;
            // The parent's cleanup runs last, after every field owned by this class has been
            // cleared.
            super.unbind();
        }
    }
}
