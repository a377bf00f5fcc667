/*
 * Binds AutopayEnrollmentSecondaryConfirmationFragment: the constructor fills the enrolled and
 * warning text and container fields plus the secondaryButton field, and wires two buttons. Each
 * button builds a new action around the fragment and runs it through runAction: the secondary
 * button runs SecondaryButtonAction and the primary_button id runs DoneAction. unbind nulls every
 * field it set, detaches both listeners, calls the base unbind, and throws if called a second
 * time.
 */
package com.solretia.weenergies.screens.paymentoptions.autopay;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.solretia.weenergies.base.BaseFragment_ViewBinding;
import com.wecenergygroup.wps.R;

import app.client.core.screens.autopay.enrollment.DoneAction;
import app.client.core.screens.autopay.enrollment.SecondaryButtonAction;

import q.b.b;
import q.b.c;

public final class AutopayEnrollmentSecondaryConfirmationFragment_ViewBinding
        extends BaseFragment_ViewBinding {
    public AutopayEnrollmentSecondaryConfirmationFragment boundFragment;
    public View secondaryButtonView;
    public View doneButton;

    public AutopayEnrollmentSecondaryConfirmationFragment_ViewBinding(
            AutopayEnrollmentSecondaryConfirmationFragment target, View view) {
        super(target, view);
        boundFragment = target;

        target.primaryEnrolledText =
                c.b(c.c(view, R.id.primary_enrolled_text, "field 'primaryEnrolledText'"),
                        R.id.primary_enrolled_text, "field 'primaryEnrolledText'",
                        TextView.class);
        // Both containers are stored exactly as c.c returns them, without the c.b step that the
        // text views go through.
        target.secondaryEnrolledContainer =
                c.c(view, R.id.secondary_enrolled_container, "field 'secondaryEnrolledContainer'");

        target.secondaryEnrolledText =
                c.b(c.c(view, R.id.secondary_enrolled_text, "field 'secondaryEnrolledText'"),
                        R.id.secondary_enrolled_text, "field 'secondaryEnrolledText'",
                        TextView.class);
        target.primaryWarningContainer =
                c.c(view, R.id.primary_warning_container, "field 'primaryWarningContainer'");

        target.primaryWarningText =
                c.b(c.c(view, R.id.primary_warning_text, "field 'primaryWarningText'"),
                        R.id.primary_warning_text, "field 'primaryWarningText'", TextView.class);
        target.secondaryWarningText =
                c.b(c.c(view, R.id.secondary_warning_text, "field 'secondaryWarningText'"),
                        R.id.secondary_warning_text, "field 'secondaryWarningText'",
                        TextView.class);

        // The secondary button view is obtained once, used for both the typed field and the
        // listener, and kept in secondaryButtonView for unbind.
        View view2 =
                c.c(view, R.id.secondary_button, "field 'secondaryButton' and method 'onSecondaryButtonClick'");
        target.secondaryButton = c.b(view2, R.id.secondary_button, "field 'secondaryButton'", Button.class);
        secondaryButtonView = view2;
        view2.setOnClickListener(new b() {
            @Override
            public void a(View clickedView) {
                target.runAction(new SecondaryButtonAction(target));
            }
        });

        // The primary_button id is bound only as a click target here; the fragment gets no field
        // for it, and its click runs DoneAction rather than a primary-named action.
        doneButton = c.c(view, R.id.primary_button, "method 'onDoneClicked'");
        doneButton.setOnClickListener(new b() {
            @Override
            public void a(View clickedView) {
                target.runAction(new DoneAction(target));
            }
        });
    }

    @Override
    public void unbind() {
        AutopayEnrollmentSecondaryConfirmationFragment fragment = boundFragment;
        if (fragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // boundFragment is nulled before anything else, so a repeat call fails on the check above
        // instead of touching fields that were already cleared.
        boundFragment = null;

        fragment.primaryEnrolledText = null;
        fragment.secondaryEnrolledContainer = null;
        fragment.secondaryEnrolledText = null;
        fragment.primaryWarningContainer = null;
        fragment.primaryWarningText = null;
        fragment.secondaryWarningText = null;
        fragment.secondaryButton = null;

        // The listeners are removed after the fragment fields; both capture the fragment, so
        // removing them stops these views from keeping it reachable.
        secondaryButtonView.setOnClickListener(null);
        secondaryButtonView = null;
        doneButton.setOnClickListener(null);
        doneButton = null;

        super.unbind();
    }
}
