/*
 * Wires the hazard step of the outage report to its layout. The constructor fills the fragment's
 * progress markers and labels, two lists, the permissions error text and a downed-wire tip. It
 * makes three views clickable: the error text opens the app settings, the toolbar cancel runs a
 * HazardCancelAction and the primary button runs a HazardContinueAction. unbind nulls the fragment
 * fields, detaches those three listeners and may succeed only once.
 */
package com.solretia.weenergies.screens.outages;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solretia.weenergies.base.BaseFragment_ViewBinding;
import com.wecenergygroup.wps.R;

import app.core.mobile.features.outage.HazardCancelAction;
import app.core.mobile.features.outage.HazardContinueAction;

import q.b.b;
import q.b.c;

public final class OutageReportHazardFragment_ViewBinding extends BaseFragment_ViewBinding {
    /**
     * A null value here marks the binding as already cleared; unbind checks it before touching
     * anything else.
     */
    public OutageReportHazardFragment hazardFragment;
    /**
     * Holds the error-permissions view as a plain View so its listener can still be removed after
     * the fragment's typed errorPermissions field is nulled.
     */
    public View errorPermissionsView;
    public View toolbarCancelButton;
    public View primaryCtaButton;

    public OutageReportHazardFragment_ViewBinding(
            final OutageReportHazardFragment target, View source) {
        super(target, source);

        this.hazardFragment = target;

        target.progressOne = c.c(source, R.id.progress_one, "field 'progressOne'");
        target.progressOneText = c.b(c.c(source, R.id.progress_one_text, "field 'progressOneText'"), R.id.progress_one_text, "field 'progressOneText'", TextView.class);
        target.progressTwo = c.c(source, R.id.progress_two, "field 'progressTwo'");
        target.progressTwoText = c.b(c.c(source, R.id.progress_two_text, "field 'progressTwoText'"), R.id.progress_two_text, "field 'progressTwoText'", TextView.class);
        target.progressThree = c.c(source, R.id.progress_three, "field 'progressThree'");
        target.progressThreeText = c.b(c.c(source, R.id.progress_three_text, "field 'progressThreeText'"), R.id.progress_three_text, "field 'progressThreeText'", TextView.class);
        // Only references are assigned to the two lists here; nothing in this binding sets up
        // their contents.
        target.hazardList = c.b(c.c(source, R.id.outage_hazard_list, "field 'hazardList'"), R.id.outage_hazard_list, "field 'hazardList'", RecyclerView.class);
        target.mediaFileList = c.b(c.c(source, R.id.outage_media_list, "field 'mediaFileList'"), R.id.outage_media_list, "field 'mediaFileList'", RecyclerView.class);
        // The same view becomes the fragment's errorPermissions TextView and a click target, so
        // tapping the error message is what leads the user to the settings screen.
        View view = c.c(source, R.id.error_permissions, "field 'errorPermissions' and method 'onSettingsClick'");
        target.errorPermissions = c.b(view, R.id.error_permissions, "field 'errorPermissions'", TextView.class);
        errorPermissionsView = view;
        view.setOnClickListener(new b() {
            @Override
            public void a(View clickedView) {
                target.openAppSettings();
            }
        });
        target.downedWireTip = c.b(c.c(source, R.id.outage_hazard_downed_line_tip, "field 'downedWireTip'"), R.id.outage_hazard_downed_line_tip, "field 'downedWireTip'", TextView.class);
        // Cancel and continue have no fragment fields, and each tap builds a new action around the
        // fragment.
        View view2 = c.c(source, R.id.toolbar_cancel, "method 'onCancelClick'");
        toolbarCancelButton = view2;
        view2.setOnClickListener(new b() {
            @Override
            public void a(View clickedView) {
                //noinspection ConstantConditions
                target.runAction(new HazardCancelAction(target));
            }
        });
        View view3 = c.c(source, R.id.primary_cta, "method 'onButtonClick'");
        primaryCtaButton = view3;
        view3.setOnClickListener(new b() {
            @Override
            public void a(View clickedView) {
                //noinspection ConstantConditions
                target.runAction(new HazardContinueAction(target));
            }
        });
    }

    @Override
    public void unbind() {
        OutageReportHazardFragment target = hazardFragment;
        // Calling unbind twice throws here instead of reaching the listener removals on views that
        // are already null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            hazardFragment = null;
            target.progressOne = null;
            target.progressOneText = null;
            target.progressTwo = null;
            target.progressTwoText = null;
            target.progressThree = null;
            target.progressThreeText = null;
            target.hazardList = null;
            target.mediaFileList = null;
            target.errorPermissions = null;
            target.downedWireTip = null;
            // Each listener captures target, so detaching them drops the views' references to the
            // fragment before the parent's cleanup runs.
            errorPermissionsView.setOnClickListener(null);
            errorPermissionsView = null;
            toolbarCancelButton.setOnClickListener(null);
            toolbarCancelButton = null;
            primaryCtaButton.setOnClickListener(null);
            primaryCtaButton = null;
            super.unbind();
        }
    }
}
