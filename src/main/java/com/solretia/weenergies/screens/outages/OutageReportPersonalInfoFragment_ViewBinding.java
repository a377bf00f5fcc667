/*
 * Binds the personal-info step of the outage report: progress markers and labels, a location
 * label, the phone-number input with its underline and inline error, a call-me switch and the
 * primary button. A tap on the primary button first calls FooterTextBinder.bind with the fragment
 * and then runs a PhoneNumberSubmitAction. The toolbar cancel runs a PersonalInfoRetryAction.
 * unbind nulls the fragment fields, detaches both listeners and throws if it runs a second time.
 */
package com.solretia.weenergies.screens.outages;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.solretia.weenergies.base.BaseFragment_ViewBinding;
import com.wecenergygroup.wps.R;

import app.common.FooterTextBinder;
import app.outage.report.PersonalInfoRetryAction;
import app.outage.report.PhoneNumberSubmitAction;

import q.b.b;
import q.b.c;

public final class OutageReportPersonalInfoFragment_ViewBinding extends BaseFragment_ViewBinding {
    /**
     * A null value means unbind has already run; it is set only in the constructor.
     */
    public OutageReportPersonalInfoFragment personalInfoFragment;
    /**
     * Only two views get listeners in this step, so these are the only views this binding has to
     * keep for unbind.
     */
    public View primaryCtaButton;
    public View toolbarCancelButton;

    public OutageReportPersonalInfoFragment_ViewBinding(
            final OutageReportPersonalInfoFragment target, View source) {
        super(target, source);

        this.personalInfoFragment = target;

        target.progressOne = c.c(source, R.id.progress_one, "field 'progressOne'");
        target.progressOneText = c.b(c.c(source, R.id.progress_one_text, "field 'progressOneText'"), R.id.progress_one_text, "field 'progressOneText'", TextView.class);
        target.progressTwo = c.c(source, R.id.progress_two, "field 'progressTwo'");
        target.progressTwoText = c.b(c.c(source, R.id.progress_two_text, "field 'progressTwoText'"), R.id.progress_two_text, "field 'progressTwoText'", TextView.class);
        target.progressThree = c.c(source, R.id.progress_three, "field 'progressThree'");
        target.progressThreeText = c.b(c.c(source, R.id.progress_three_text, "field 'progressThreeText'"), R.id.progress_three_text, "field 'progressThreeText'", TextView.class);
        target.locationText = c.b(c.c(source, R.id.location_text, "field 'locationText'"), R.id.location_text, "field 'locationText'", TextView.class);
        // The phone input, its underline, the invalid-number error text and the switch are
        // assigned only as references; nothing here attaches input listeners to them.
        target.phoneNumberEditText = c.b(c.c(source, R.id.phone_number_input, "field 'phoneNumberEditText'"), R.id.phone_number_input, "field 'phoneNumberEditText'", EditText.class);
        target.phoneNumberLine = c.c(source, R.id.phone_number_line, "field 'phoneNumberLine'");
        target.invalidNumberInlineError = c.b(c.c(source, R.id.phone_number_invalid_input, "field 'invalidNumberInlineError'"), R.id.phone_number_invalid_input, "field 'invalidNumberInlineError'", TextView.class);
        target.callMeSwitch = c.b(c.c(source, R.id.call_me_updates_switch, "field 'callMeSwitch'"), R.id.call_me_updates_switch, "field 'callMeSwitch'", SwitchCompat.class);
        // One lookup gives both the fragment's primaryCTA Button and the click target kept in
        // primaryCtaButton.
        View view = c.c(source, R.id.primary_cta, "field 'primaryCTA' and method 'onButtonClick'");
        target.primaryCTA = c.b(view, R.id.primary_cta, "field 'primaryCTA'", Button.class);
        primaryCtaButton = view;
        view.setOnClickListener(new b() {
            @Override
            public void a(View clickedView) {
                //noinspection ConstantConditions
                FooterTextBinder.bind(target, null, 1);
                target.runAction(new PhoneNumberSubmitAction(target));
            }
        });
        // The toolbar cancel has no fragment field; each tap builds a new PersonalInfoRetryAction
        // around the fragment.
        View view2 = c.c(source, R.id.toolbar_cancel, "method 'onCancelClick'");
        toolbarCancelButton = view2;
        view2.setOnClickListener(new b() {
            @Override
            public void a(View clickedView) {
                //noinspection ConstantConditions
                target.runAction(new PersonalInfoRetryAction(target));
            }
        });
    }

    @Override
    public void unbind() {
        OutageReportPersonalInfoFragment target = personalInfoFragment;
        // A second unbind fails here, before either listener removal could reach a nulled view.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            personalInfoFragment = null;
            target.progressOne = null;
            target.progressOneText = null;
            target.progressTwo = null;
            target.progressTwoText = null;
            target.progressThree = null;
            target.progressThreeText = null;
            target.locationText = null;
            target.phoneNumberEditText = null;
            target.phoneNumberLine = null;
            target.invalidNumberInlineError = null;
            target.callMeSwitch = null;
            target.primaryCTA = null;
            // Detaching the listeners drops the views' captured references to the fragment; the
            // parent's unbind runs only after that.
            primaryCtaButton.setOnClickListener(null);
            primaryCtaButton = null;
            toolbarCancelButton.setOnClickListener(null);
            toolbarCancelButton = null;
            super.unbind();
        }
    }
}
