/*
 * Fills six TextView fields on the outage summary fragment: start time, estimated restoration
 * time, customers affected, crew status, cause and last updated. There are no click listeners, so
 * unbind only nulls those fields before calling the parent's unbind, and a second call throws.
 */
package com.solretia.weenergies.screens.outages;

import android.view.View;
import android.widget.TextView;

import com.solretia.weenergies.base.BaseFragment_ViewBinding;
import com.wecenergygroup.wps.R;

import q.b.c;

public final class OutageSummaryFragment_ViewBinding extends BaseFragment_ViewBinding {
    /**
     * Unbind checks and nulls this field first, so it doubles as the flag that the binding is
     * still active.
     */
    public OutageSummaryFragment summaryFragment;

    public OutageSummaryFragment_ViewBinding(OutageSummaryFragment target, View source) {
        super(target, source);

        this.summaryFragment = target;

        // Each field is looked up by id from source; the ids differ from the field names in two
        // places, estimatedRestorationTime from R.id.ert and customersAffected from
        // R.id.customer_affected.
        target.startTime = c.b(c.c(source, R.id.start_time, "field 'startTime'"), R.id.start_time, "field 'startTime'", TextView.class);
        target.estimatedRestorationTime = c.b(c.c(source, R.id.ert, "field 'estimatedRestorationTime'"), R.id.ert, "field 'estimatedRestorationTime'", TextView.class);
        target.customersAffected = c.b(c.c(source, R.id.customer_affected, "field 'customersAffected'"), R.id.customer_affected, "field 'customersAffected'", TextView.class);
        target.crewStatus = c.b(c.c(source, R.id.crew_status, "field 'crewStatus'"), R.id.crew_status, "field 'crewStatus'", TextView.class);
        target.cause = c.b(c.c(source, R.id.cause, "field 'cause'"), R.id.cause, "field 'cause'", TextView.class);
        target.lastUpdated = c.b(c.c(source, R.id.last_updated, "field 'lastUpdated'"), R.id.last_updated, "field 'lastUpdated'", TextView.class);
    }

    @Override
    public void unbind() {
        OutageSummaryFragment target = summaryFragment;
        // Throws on a second unbind so that the fragment fields are cleared and the parent's
        // unbind runs only once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            summaryFragment = null;
            target.startTime = null;
            target.estimatedRestorationTime = null;
            target.customersAffected = null;
            target.crewStatus = null;
            target.cause = null;
            target.lastUpdated = null;
            super.unbind();
        }
    }
}
