/*
 * Binds the outage status screen. It fills the fragment's lightbulb image, title, HTML message,
 * last-updated text, status bar and HTML emergency text. It wires two buttons: report outage runs
 * a ReportOutageAction and call support runs a CallSupportAction. Both buttons are stored on the
 * fragment as typed Buttons and in this binding as plain Views, so unbind can detach their
 * listeners after nulling the fragment fields.
 */
package com.solretia.weenergies.screens.outages;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.solretia.weenergies.base.BaseFragment_ViewBinding;
import com.solretia.weenergies.view.HtmlTextView;
import com.solretia.weenergies.view.OutageProgressBar;
import com.wecenergygroup.wps.R;

import app.core.mobile.features.outage.CallSupportAction;
import app.core.mobile.features.outage.ReportOutageAction;

import q.b.b;
import q.b.c;

public final class OutageStatusFragment_ViewBinding extends BaseFragment_ViewBinding {
    /**
     * Acts as the bound flag: unbind nulls it first and throws if it finds it already null.
     */
    public OutageStatusFragment statusFragment;
    /**
     * This shares its name with the fragment's reportOutageButton field, but it is this binding's
     * own copy. It stays set until the end of unbind so the listener can be removed.
     */
    public View reportOutageButton;
    public View callSupportButton;

    public OutageStatusFragment_ViewBinding(
            final OutageStatusFragment target, View source) {
        super(target, source);

        this.statusFragment = target;

        target.lightbulb = c.b(c.c(source, R.id.lightbulb, "field 'lightbulb'"), R.id.lightbulb, "field 'lightbulb'", ImageView.class);
        target.title = c.b(c.c(source, R.id.outage_status_title, "field 'title'"), R.id.outage_status_title, "field 'title'", TextView.class);
        target.message = c.b(c.c(source, R.id.outage_status_message, "field 'message'"), R.id.outage_status_message, "field 'message'", HtmlTextView.class);
        target.lastUpdatedDate = c.b(c.c(source, R.id.outage_status_date, "field 'lastUpdatedDate'"), R.id.outage_status_date, "field 'lastUpdatedDate'", TextView.class);
        View view = c.c(source, R.id.report_outage_button, "field 'reportOutageButton' and method 'onReportOutageClick'");
        target.reportOutageButton = c.b(view, R.id.report_outage_button, "field 'reportOutageButton'", Button.class);
        reportOutageButton = view;
        // Each tap builds a new action with the fragment as its argument; the fragment then runs
        // it.
        view.setOnClickListener(new b() {
            @Override
            public void a(View clickedView) {
                //noinspection ConstantConditions
                target.runAction(new ReportOutageAction(target));
            }
        });
        View view2 = c.c(source, R.id.call_support_button, "field 'callSupportButton' and method 'onCallSupportClick'");
        target.callSupportButton = c.b(view2, R.id.call_support_button, "field 'callSupportButton'", Button.class);
        callSupportButton = view2;
        view2.setOnClickListener(new b() {
            @Override
            public void a(View clickedView) {
                //noinspection ConstantConditions
                target.runAction(new CallSupportAction(target));
            }
        });
        // These two fields are assigned after both listeners are attached; the order has no effect
        // on the listeners, since they read only target.
        target.statusBar = c.b(c.c(source, R.id.status_bar, "field 'statusBar'"), R.id.status_bar, "field 'statusBar'", OutageProgressBar.class);
        target.emergencyText = c.b(c.c(source, R.id.emergency, "field 'emergencyText'"), R.id.emergency, "field 'emergencyText'", HtmlTextView.class);
    }

    @Override
    public void unbind() {
        OutageStatusFragment target = statusFragment;
        // A repeated unbind stops here, before it could call setOnClickListener on an
        // already-nulled view field.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            statusFragment = null;
            target.lightbulb = null;
            target.title = null;
            target.message = null;
            target.lastUpdatedDate = null;
            target.reportOutageButton = null;
            target.callSupportButton = null;
            target.statusBar = null;
            target.emergencyText = null;
            // The fragment's Button fields were nulled above; the listeners are removed through
            // this binding's own View references.
            reportOutageButton.setOnClickListener(null);
            reportOutageButton = null;
            callSupportButton.setOnClickListener(null);
            callSupportButton = null;
            super.unbind();
        }
    }
}
